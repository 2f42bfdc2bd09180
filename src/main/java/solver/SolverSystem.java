package solver;

/** The system that a row's update belongs to; the rows here need nothing from it. */
public class SolverSystem {
}
