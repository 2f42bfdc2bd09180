/*
 * Two parallel lists keep each variable at the same index as its amount; add merges a repeated
 * variable into its slot, registers a new one with the row, and drops one whose sum nears zero.
 */
package solver;

import java.util.ArrayList;

/** A row's variables with their amounts, in the order they were added. */
public class RowEntries {
    private final SolverRow row;
    private final ArrayList<SolverVariable> variables = new ArrayList<>();
    private final ArrayList<Float> values = new ArrayList<>();

    public RowEntries(SolverRow row) {
        this.row = row;
    }

    public int getCurrentSize() {
        return variables.size();
    }

    public SolverVariable getVariable(int index) {
        return variables.get(index);
    }

    public float getVariableValue(int index) {
        return values.get(index);
    }

    /** Adds amount to v's amount; an amount that cancels out drops v. */
    public void add(SolverVariable v, float amount) {
        // indexOf is a linear scan using equals, so each add costs time in proportion to the row's
        // size.
        int index = variables.indexOf(v);
        if (index < 0) {
            variables.add(v);
            values.add(amount);
            // Links v back to this row; SolverVariable ignores a second registration of the same
            // row.
            v.addToRow(row);
        } else if (Math.abs(values.get(index) + amount) < 0.0001f) {
            variables.remove(index);
            // index is an int, so ArrayList.remove(int) removes by position instead of looking for
            // an equal Float, keeping both lists aligned.
            values.remove(index);
        } else {
            values.set(index, values.get(index) + amount);
        }
    }
}
