// Stand-in for an AppMetrica internal deferred task: a() runs the task it was made with.
package io.appmetrica.analytics.impl;

public final class e_2 {
    private final Runnable b;

    public e_2(Runnable task) {
        b = task;
    }

    public void a() {
        b.run();
    }
}
