// Stand-in for the Sentry SDK's span (trace) context.
package io.sentry;

import io.sentry.protocol.r_2;

public final class C1_2 {
    public final r_2 a;
    public final E1_2 b;
    public final String c;
    public final E1_2 d;
    public final Boolean e;
    public String i;

    public C1_2(r_2 traceId, E1_2 spanId, String operation, E1_2 parentSpanId, Boolean sampled) {
        a = traceId;
        b = spanId;
        c = operation;
        d = parentSpanId;
        e = sampled;
    }
}
