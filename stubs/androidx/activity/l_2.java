// Stand-in for activity's minified fully-drawn report task; hands on to the served FullyDrawnReporter.
package androidx.activity;

public final class l_2 {
    public final FullyDrawnReporter b;

    public l_2(FullyDrawnReporter b) {
        this.b = b;
    }

    public static void a(l_2 task) {
        // The reporter posts its own report once no other reporter is left.
        task.b.addReporter();
        task.b.removeReporter();
    }
}
