// Stand-in for Material's minified dropdown end icon: h is the text field, t checks the icon, m remembers the popup state.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class h_2 {
    public final AutoCompleteTextView h;
    public final View a;
    public boolean m;

    public h_2(AutoCompleteTextView h, View icon) {
        this.h = h;
        this.a = icon;
    }

    public void t(boolean checked) {
        a.setActivated(checked);
    }
}
