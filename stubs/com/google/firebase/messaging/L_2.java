// Stand-in for firebase-messaging's service bind request: the intent to deliver and the result that completes it.
package com.google.firebase.messaging;

import android.content.Intent;
import app.dispatch.TaskDispatcher;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class L_2 {
    public final Intent a;
    public final Result b = new Result();

    public L_2(Intent intent) {
        a = intent;
    }

    // Finishes the request if it is still pending after timeoutMs; completing it first cancels the timeout.
    public void c(ScheduledExecutorService scheduler, long timeoutMs) {
        ScheduledFuture<?> timeout = scheduler.schedule(new TaskDispatcher(this, 24), timeoutMs, TimeUnit.MILLISECONDS);
        b.getTask().addOnCompleteListener(scheduler, new CallbackDispatcher(timeout, 2)::onComplete);
    }

    public static final class Result extends TaskCompletionSource<Void> {
        public void d(Void value) {
            trySetResult(value);
        }
    }
}
