/*
 * A variable keeps a strength, nine goal weights and a list of the rows it appears in, with no
 * duplicates.
 */
package solver;

import java.util.ArrayList;
import java.util.Arrays;

/** A variable of the solver: its strength, its goal vector (one slot per strength) and the rows that use it. */
public class SolverVariable {
    public int strength;
    public float[] strengthVector = new float[9];
    public boolean inGoal;
    public final ArrayList<SolverRow> rows = new ArrayList<>();

    public void addToRow(SolverRow row) {
        // contains is a linear equals check, so a row appears once however often it is added.
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    @Override
    public String toString() {
        // Prints the strength followed by the vector, for example 2[0.0, 0.0, ...].
        return strength + Arrays.toString(strengthVector);
    }
}
