// Stand-in for AppMetrica's facade: keeps what it was activated with and counts event-buffer sends.
package io.appmetrica.analytics.impl;

import android.content.Context;
import io.appmetrica.analytics.AppMetricaConfig;
import java.util.concurrent.atomic.AtomicInteger;

public final class k1_2 {
    public volatile Context c;
    public volatile AppMetricaConfig d;
    public final AtomicInteger f = new AtomicInteger();

    public void b(Context context, AppMetricaConfig config) {
        c = context;
        d = config;
    }

    // Sends the event buffer.
    public void e() {
        f.incrementAndGet();
    }

    // Deferred activation: {facade, context, config}.
    public static void a(Object[] args) {
        ((k1_2) args[0]).b((Context) args[1], (AppMetricaConfig) args[2]);
    }
}
