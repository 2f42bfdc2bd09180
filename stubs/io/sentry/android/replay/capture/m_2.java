// Stand-in for the Sentry SDK's replay capture strategy; m is its persisted current-screen value.
package io.sentry.android.replay.capture;

public final class m_2 extends e_2 {
    public final a m;

    public m_2(a screen) {
        m = screen;
    }
}
