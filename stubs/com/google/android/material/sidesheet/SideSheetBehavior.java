// Stand-in for Material's SideSheetBehavior (library left out): its drag helper (i), state (h, 2 while settling) and internal state setter (s).
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;

/**
 * Material's SideSheetBehavior extends CoordinatorLayout.Behavior; this stub extends nothing.
 */
public class SideSheetBehavior<V extends View> {
    public ViewDragHelper i;
    public int h;

    public void s(int state) {
        h = state;
    }
}
