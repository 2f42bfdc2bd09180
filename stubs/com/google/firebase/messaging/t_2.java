// Stand-in for a minified converter of the scope cache's queued entries; it keeps its cache and kind.
package com.google.firebase.messaging;

public final class t_2 {
    public final io.sentry.cache.g_2 a;
    public final int b;

    public t_2(io.sentry.cache.g_2 cache, int kind) {
        a = cache;
        b = kind;
    }
}
