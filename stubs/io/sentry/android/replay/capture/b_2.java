// Stand-in for the Sentry SDK's base capture strategy: its options and background executor.
package io.sentry.android.replay.capture;

import io.sentry.s1_2;
import java.util.concurrent.ExecutorService;

public final class b_2 {
    public final s1_2 a_4;
    private final ExecutorService executor;

    public b_2(s1_2 options, ExecutorService executor) {
        a_4 = options;
        this.executor = executor;
    }

    public static ExecutorService g(b_2 strategy) {
        return strategy.executor;
    }
}
