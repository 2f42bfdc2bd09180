// Stand-in for the Sentry SDK's screenshot recorder: the target bitmap, its options, the main handler and two flags.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.os.Handler;
import io.sentry.s1_2;
import java.util.concurrent.atomic.AtomicBoolean;

public final class r_2 {
    public static final class MainHandler {
        public final Handler b;

        public MainHandler(Handler handler) {
            b = handler;
        }
    }

    public final s1_2 b;
    public final MainHandler c;
    public final Bitmap i;
    // l: content changed since the last capture; n: capturing.
    public final AtomicBoolean l = new AtomicBoolean();
    public final AtomicBoolean n = new AtomicBoolean();

    public r_2(s1_2 options, Handler mainHandler, Bitmap bitmap) {
        b = options;
        c = new MainHandler(mainHandler);
        i = bitmap;
    }
}
