/*
 * An abstract row owns its RowEntries, created with this row so that every newly added variable
 * registers against it; subclasses choose the pivot, test for emptiness and substitute other rows.
 */
package solver;

import com.google.firebase.messaging.f_2;

/** A row of the solver: variable = constantValue + the sum of its entries. */
public abstract class SolverRow {
    public final f_2 source;
    public SolverVariable variable;
    public final RowEntries entries = new RowEntries(this);
    public float constantValue;

    public SolverRow(f_2 source) {
        this.source = source;
    }

    public abstract SolverVariable pickPivot(boolean[] excludeStrengths);

    public abstract boolean isEmpty();

    /** Puts row's definition of its variable in place of that variable's entry here. */
    public abstract void updateFromRow(SolverSystem system, SolverRow row, boolean removeFromDefinition);
}
