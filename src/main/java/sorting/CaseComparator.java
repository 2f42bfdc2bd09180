package sorting;

import java.util.Comparator;

import solver.SolverVariable;

/** A comparator chosen by kind: 18 orders solver variables by strength. */
public final class CaseComparator implements Comparator<Object> {
    private final int kind;

    public CaseComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 18:
                return Integer.compare(((SolverVariable) a).strength, ((SolverVariable) b).strength);
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
