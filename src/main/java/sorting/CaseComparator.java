/*
 * Compares by strength alone with Integer.compare, which cannot overflow as subtraction can; equal
 * strengths give 0.
 */
package sorting;

import java.util.Comparator;

import solver.SolverVariable;

/** Orders solver variables by strength; its caller names the kind it wants (18). */
public final class CaseComparator implements Comparator<SolverVariable> {
    public CaseComparator(int kind) {
    }

    @Override
    public int compare(SolverVariable a, SolverVariable b) {
        return Integer.compare(a.strength, b.strength);
    }
}
