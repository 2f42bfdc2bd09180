// Stand-in for firebase-messaging's minified wake lock holder: hands on to its WakeLockHolder.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

public final class J {
    public static void a(Context context, Intent intent, long timeoutMs) {
        WakeLockHolder.initWakeLock(context);
        WakeLockHolder.acquireWakeLock(intent, timeoutMs);
    }

    public static void b(Intent intent) {
        WakeLockHolder.completeWakefulIntent(intent);
    }
}
