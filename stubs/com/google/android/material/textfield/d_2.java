// Stand-in for Material's minified clear-text end icon: t shows or hides the icon.
package com.google.android.material.textfield;

import android.view.View;

public class d_2 {
    public final View a;

    public d_2(View icon) {
        a = icon;
    }

    public void t(boolean show) {
        a.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
