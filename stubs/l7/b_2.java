// Stand-in for the Sentry SDK's safe task submission: the task runs wrapped so a failure is logged, not thrown.
package l7;

import io.sentry.s1_2;
import java.util.concurrent.ExecutorService;

public final class b_2 {
    public static void U(ExecutorService executor, s1_2 options, String taskName, Runnable task) {
        executor.submit(new scheduling.DispatchRunnable(task, options, taskName, 24));
    }
}
