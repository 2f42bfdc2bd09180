package solver;

import com.google.firebase.messaging.f_2;

/** A row of the solver: variable = constantValue + the sum of its entries. */
public class SolverRow {
    public final f_2 source;
    public SolverVariable variable;
    public final RowEntries entries = new RowEntries(this);
    public float constantValue;

    public SolverRow(f_2 source) {
        this.source = source;
    }

    /** The first entry with a negative amount whose strength is not excluded, or null. */
    public SolverVariable pickPivot(boolean[] excludeStrengths) {
        for (int i = 0; i < entries.getCurrentSize(); i++) {
            SolverVariable v = entries.getVariable(i);
            if (entries.getVariableValue(i) < 0 && !excludeStrengths[v.strength]) {
                return v;
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return variable == null && constantValue == 0 && entries.getCurrentSize() == 0;
    }

    /** Puts row's definition of its variable in place of that variable's entry here. */
    public void updateFromRow(SolverSystem system, SolverRow row, boolean removeFromDefinition) {
        float amount = entries.remove(row.variable);
        if (amount == 0) {
            return;
        }
        if (removeFromDefinition) {
            row.variable.rows.remove(this);
        }
        constantValue += row.constantValue * amount;
        for (int i = 0; i < row.entries.getCurrentSize(); i++) {
            entries.add(row.entries.getVariable(i), row.entries.getVariableValue(i) * amount);
        }
    }
}
