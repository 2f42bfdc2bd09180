// Stand-in for the Sentry SDK's cache strategy; a is its options.
package io.sentry.cache;

import io.sentry.s1_2;

public class c_2 {
    public final s1_2 a;

    public c_2(s1_2 options) {
        a = options;
    }
}
