/*
 * Goal row for a strength-based solver. It keeps the goal's variables in a growable array, and
 * each variable carries a nine-entry strength vector, read from index 8 down. pickPivot scans
 * those vectors for the one most negative at the highest strength. updateFromRow substitutes
 * another row's definition into the goal: it adds scaled copies of the pivot's vector to the
 * entries, drops those that fall to zero, and then removes the pivot. addVariable and
 * removeVariable keep each variable's inGoal flag in step with its presence in the array.
 */
package solver;

import java.util.Arrays;

import sorting.CaseComparator;

public final class PriorityGoalRow extends SolverRow {
    /**
     * Only the first size slots hold live variables; the rest are stale or null.
     */
    public SolverVariable[] variables = new SolverVariable[8];
    public SolverVariable[] sortBuffer = new SolverVariable[8];
    public int size;
    /**
     * Its b field is set to the variable being handled before each use.
     */
    public com.dexterous.flutterlocalnotifications.a variableHolder = new com.dexterous.flutterlocalnotifications.a(this);

    public PriorityGoalRow(com.google.firebase.messaging.f_2 source) {
        super(source);
    }

    @Override
    public final SolverVariable pickPivot(boolean[] excludeStrengths) {
        int candidate = -1;
        int kIndex;
        for (int index = 0; index < size; index++) {
            SolverVariable currentVariable = variables[index];
            if (excludeStrengths[currentVariable.strength]) {
                continue;
            }
            variableHolder.b = currentVariable;
            if (candidate == -1) {
                // The highest non-zero strength decides: only a negative one makes a candidate.
                for (int k = 8; k >= 0; k--) {
                    float currentValue = currentVariable.strengthVector[k];
                    if (currentValue > 0) {
                        break;
                    } else if (currentValue < 0) {
                        candidate = index;
                        break;
                    }
                }
            } else {
                SolverVariable candidateVariable = variables[candidate];
                // Compares strengths from the highest to the lowest; the first difference decides.
                for (kIndex = 8; kIndex >= 0; kIndex--) {
                    float candidateValue = candidateVariable.strengthVector[kIndex];
                    float currentValue = currentVariable.strengthVector[kIndex];
                    if (currentValue == candidateValue) {
                        continue;
                    }
                    if (currentValue < candidateValue) {
                        candidate = index;
                    }
                    break;
                }
            }
        }

        if (candidate == -1) {
            return null;
        }
        return variables[candidate];
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final void updateFromRow(SolverSystem system, SolverRow row, boolean removeFromDefinition) {
        SolverVariable pivotCandidate = row.variable;
        if (pivotCandidate == null) {
            return;
        }
        RowEntries entries = row.entries;
        int count = entries.getCurrentSize();
        for (int i = 0; i < count; i++) {
            SolverVariable currentVariable = entries.getVariable(i);
            float amount = entries.getVariableValue(i);
            variableHolder.b = currentVariable;
            if (currentVariable.inGoal) {
                boolean done = true;
                for (int j = 0; j < 9; j++) {
                    float value = currentVariable.strengthVector[j];
                    float referenceValue = pivotCandidate.strengthVector[j];
                    currentVariable.strengthVector[j] = value + referenceValue * amount;
                    if (Math.abs(currentVariable.strengthVector[j]) < 0.0001f) {
                        currentVariable.strengthVector[j] = 0;
                    } else {
                        done = false;
                    }
                }
                if (done) {
                    removeVariable(currentVariable);
                }
            } else {
                for (int j = 0; j < 9; j++) {
                    float value = pivotCandidate.strengthVector[j];
                    if (value != 0) {
                        float v = value * amount;
                        if (Math.abs(v) < 0.0001f) {
                            v = 0;
                        }
                        currentVariable.strengthVector[j] = v;
                    } else {
                        currentVariable.strengthVector[j] = 0;
                    }
                }
                addVariable(currentVariable);
            }
            // The row's constant is accumulated once per entry, scaled by that entry's amount.
            constantValue += row.constantValue * amount;
        }

        // The pivot is removed last, after its vector has been used for every entry.
        removeVariable(pivotCandidate);
    }

    public final void addVariable(SolverVariable v) {
        // Capacity doubles when full, so adding a ninth variable grows the array from 8 to 16
        // slots.
        if (size + 1 > variables.length) {
            variables = Arrays.copyOf(variables, variables.length * 2);
            sortBuffer = Arrays.copyOf(variables, variables.length * 2);
        }
        variables[size] = v;
        size = size + 1;
        if (size > 1 && variables[size - 1].strength > v.strength) {
            for (int j = 0; j < size; j++) {
                sortBuffer[j] = variables[j];
            }
            Arrays.sort(sortBuffer, 0, size, new CaseComparator(18));
            for (int j = 0; j < size; j++) {
                variables[j] = sortBuffer[j];
            }
        }
        // Marking inGoal is what lets updateFromRow treat the variable as already present the next
        // time it appears.
        v.inGoal = true;
        v.addToRow(this);
    }

    public final void removeVariable(SolverVariable v) {
        // Searches by identity; when v is absent the method returns without touching inGoal.
        int index = 0;
        while (index < size) {
            if (variables[index] == v) {
                break;
            }
            index++;
        }
        if (index >= size) {
            return;
        }
        // Shifting left keeps the remaining variables in their order; the old last slot is not
        // cleared.
        for (int i = index; i < size - 1; i++) {
            variables[i] = variables[i + 1];
        }
        size--;
        v.inGoal = false;
    }

    @Override
    public final String toString() {
        // Lists the constant, then each live variable through variableHolder's text form.
        String result = " goal -> (" + constantValue + ") : ";
        for (int i = 0; i < size; i++) {
            SolverVariable v = variables[i];
            variableHolder.b = v;
            result += variableHolder + " ";
        }
        return result;
    }
}
