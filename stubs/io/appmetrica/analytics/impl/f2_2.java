// Stand-in for an AppMetrica internal deferred task: a(x) runs the task x was made with.
package io.appmetrica.analytics.impl;

public final class f2_2 {
    private final Runnable b;

    public f2_2(Runnable task) {
        b = task;
    }

    public static void a(f2_2 target) {
        target.b.run();
    }
}
