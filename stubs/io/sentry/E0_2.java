// Stand-in for the Sentry SDK's scope: transaction, screen, breadcrumbs, replay id and propagation context under one lock.
package io.sentry;

import com.google.firebase.messaging.f_2;
import io.sentry.protocol.B_2;
import io.sentry.protocol.r_2;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class E0_2 {
    public final Object m = new Object();
    public final s1_2 j;
    public final Queue<Object> f = new ConcurrentLinkedQueue<>();
    public volatile Object a;
    public B_2 b;
    public String c;
    public volatile r_2 r;
    public volatile f_2 q = new f_2(8);

    public E0_2(s1_2 options) {
        j = options;
    }

    // Clears the transaction.
    public void b() {
        synchronized (m) {
            a = null;
        }
    }

    public void c(r_2 replayId) {
        r = replayId;
    }
}
