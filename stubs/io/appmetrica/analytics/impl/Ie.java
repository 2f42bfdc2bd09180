// Stand-in for an AppMetrica internal that takes payloads once the activation barrier lifts; b keeps them in order.
package io.appmetrica.analytics.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Ie {
    public final List<C9> b = new CopyOnWriteArrayList<>();

    public static void a(Ie target, C9 payload) {
        target.b.add(payload);
    }
}
