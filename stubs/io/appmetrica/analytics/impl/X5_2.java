// Stand-in for an AppMetrica internal deferred task: a(x) runs the task x was made with.
package io.appmetrica.analytics.impl;

public final class X5_2 {
    private final Runnable b;

    public X5_2(Runnable task) {
        b = task;
    }

    public static void a(X5_2 target) {
        target.b.run();
    }
}
