// Stand-in for the Sentry SDK's replay capture handler; i() gives the current replay id.
package io.sentry.android.replay.capture;

import io.sentry.protocol.r_2;

public class e_2 {
    public volatile r_2 a = new r_2();

    public r_2 i() {
        return a;
    }
}
