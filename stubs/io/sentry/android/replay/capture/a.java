// Stand-in for the Sentry SDK's persisted nullable value: b holds it, c is its strategy, d hears each change (old, new).
package io.sentry.android.replay.capture;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a {
    public final AtomicReference<Object> b = new AtomicReference<>();
    public final b_2 c;
    public final Function2<Object, Object, Unit> d;

    public a(b_2 strategy, Function2<Object, Object, Unit> onChange) {
        c = strategy;
        d = onChange;
    }
}
