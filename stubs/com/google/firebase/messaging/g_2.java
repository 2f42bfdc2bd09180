// Stand-in for firebase-messaging's intent-handling service: handles each intent off the main thread, then finishes it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import app.callbacks.TaggedDispatcher;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import scheduling.DispatchRunnable;
import tasks.TaskResultSource;

public abstract class g_2 extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private int running;
    private int lastStartId;

    public abstract void handleIntent(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            lastStartId = startId;
            running++;
        }
        Task<Object> task = c(intent);
        task.addOnCompleteListener(Runnable::run, new CallbackDispatcher(intent, 0)::onComplete);
        task.addOnCompleteListener(Runnable::run, new TaggedDispatcher(0, this, intent)::onComplete);
        return START_REDELIVER_INTENT;
    }

    // Delivers a bound request's intent; the request completes once the intent has been handled.
    public void b(L_2 request) {
        c(request.a).addOnCompleteListener(Runnable::run, new CallbackDispatcher(request, 1)::onComplete);
    }

    // Finishes one intent; the service stops when none is left running.
    public void a(Intent intent) {
        synchronized (this) {
            if (--running == 0) stopSelfResult(lastStartId);
        }
    }

    private Task<Object> c(Intent intent) {
        TaskResultSource result = new TaskResultSource();
        executor.execute(new DispatchRunnable(this, intent, result, 10));
        return result.getTask();
    }
}
