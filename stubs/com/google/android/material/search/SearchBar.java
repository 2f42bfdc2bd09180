// Stand-in for Material's SearchBar (library left out): b runs its on-load fade-in.
package com.google.android.material.search;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Material's SearchBar extends Toolbar; this stub extends FrameLayout.
 */
public class SearchBar extends FrameLayout {
    public SearchBar(Context context) {
        super(context);
    }

    public static void b(SearchBar bar) {
        bar.setAlpha(0f);
        bar.animate().alpha(1f).start();
    }
}
