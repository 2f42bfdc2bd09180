// Stand-in for the Sentry SDK's screenshot recorder config: recording size and frame rate.
package io.sentry.android.replay;

public final class s_2 {
    public final int a;
    public final int b;
    public final int c;

    public s_2(int width, int height, int frameRate) {
        a = width;
        b = height;
        c = frameRate;
    }
}
