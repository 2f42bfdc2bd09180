// Stand-in for the Sentry SDK's object queue over a queue file with an element converter.
package io.sentry.cache.tape;

import com.google.firebase.messaging.t_2;

public final class e_2 {
    public final i a;
    public final t_2 b;

    public e_2(i queueFile, t_2 converter) {
        a = queueFile;
        b = converter;
    }
}
