// Stand-in for emoji2's minified background-load callback: hands the result on, then shuts the load's executor down.
package androidx.emoji2.text;

import com.google.firebase.messaging.z_2;
import java.util.concurrent.ThreadPoolExecutor;
import loading.LoadCallback;

public class j_2 implements LoadCallback {
    private final LoadCallback callback;
    private final ThreadPoolExecutor executor;

    public j_2(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(z_2 repo) {
        try {
            callback.onLoaded(repo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
