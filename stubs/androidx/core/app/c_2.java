// Stand-in for core's minified recreate lifecycle callbacks: once the old activity is destroyed unstarted, its pending stop is queued.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class c_2 implements Application.ActivityLifecycleCallbacks {
    private Object token;
    private Activity activity;
    private final int hash;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public c_2(Activity activity) {
        this.activity = activity;
        this.hash = activity.hashCode();
    }

    public void a(Object token) {
        this.token = token;
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (activity == a) {
            started = true;
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (destroyed && !stopQueued && !started && ActivityRecreator.queueOnStopIfNecessary(token, hash, a)) {
            stopQueued = true;
            token = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {}

    @Override
    public void onActivityResumed(Activity a) {}

    @Override
    public void onActivityStopped(Activity a) {}

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {}
}
