// Stand-in for firebase-messaging's request deduplicator: one pending task per key, kept in b until it completes.
package com.google.firebase.messaging;

import app.callbacks.TaggedDispatcher;
import androidx.collection.ArrayMap;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Callable;

public final class i {
    public final ArrayMap<Object, Object> b = new ArrayMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized Task<?> a(String key, Callable<Task<?>> start) throws Exception {
        Task<?> pending = (Task<?>) b.get(key);
        if (pending != null) return pending;
        TaggedDispatcher removal = new TaggedDispatcher(0, this, key);
        Task<?> task = ((Task) start.call()).continueWithTask(Runnable::run, t -> (Task) removal.then((Task<?>) t));
        // Firebase-messaging always stores the new task; this stub skips one already complete.
        if (!task.isComplete()) b.put(key, task);
        return task;
    }
}
