// Stand-in for a minified runnable that runs a Kotlin function (kind 24).
package M3;

import kotlin.jvm.functions.Function0;

public final class G_2 implements Runnable {
    private final Function0<?> task;

    // Kind 24 is the only one used: run the function.
    public G_2(Function0<?> task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.invoke();
    }
}
