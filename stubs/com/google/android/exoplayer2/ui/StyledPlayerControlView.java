// Stand-in for exoplayer2's StyledPlayerControlView (that library is left out): only its progress update.
package com.google.android.exoplayer2.ui;

import java.util.function.LongSupplier;

/**
 * In exoplayer2 this class is a FrameLayout; this stub is a plain class.
 */
public class StyledPlayerControlView {
    public final LongSupplier player;
    public long shownPosition;

    public StyledPlayerControlView(LongSupplier player) {
        this.player = player;
    }

    // The periodic progress update: shows the player's position.
    public static void a(StyledPlayerControlView view) {
        view.shownPosition = view.player.getAsLong();
    }
}
