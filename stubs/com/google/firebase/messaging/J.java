// Stand-in for firebase-messaging's wake lock holder: a wakeful intent holds a wake lock until b(intent) completes it.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import java.util.HashMap;
import java.util.Map;

public final class J {
    private static final String EXTRA_LOCK = "wakeful_lock_id";
    private static final Map<Integer, PowerManager.WakeLock> locks = new HashMap<>();
    private static int lastId;

    public static synchronized void a(Context context, Intent intent, long timeoutMs) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "messaging:wakeful");
        lock.acquire(timeoutMs);
        locks.put(++lastId, lock);
        intent.putExtra(EXTRA_LOCK, lastId);
    }

    public static synchronized void b(Intent intent) {
        PowerManager.WakeLock lock = locks.remove(intent.getIntExtra(EXTRA_LOCK, 0));
        if (lock != null && lock.isHeld()) lock.release();
    }
}
