// Stand-in for exoplayer2's DefaultTimeBar (that library is left out): only its scrubbing state.
package com.google.android.exoplayer2.ui;

/**
 * In exoplayer2 DefaultTimeBar is a View; this stub is a plain class.
 */
public class DefaultTimeBar {
    public boolean scrubbing;

    // The delayed stop-scrubbing task.
    public static void b(DefaultTimeBar timeBar) {
        timeBar.scrubbing = false;
    }
}
