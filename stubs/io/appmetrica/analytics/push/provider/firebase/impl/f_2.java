// Stand-in for the AppMetrica push SDK's Firebase token wait: a finished task releases the latch.
package io.appmetrica.analytics.push.provider.firebase.impl;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

public final class f_2 {
    public static void a(CountDownLatch latch, Task<?> task) {
        latch.countDown();
    }
}
