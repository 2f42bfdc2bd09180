// Stand-in for core's minified insets holder: a is the view it manages.
package androidx.core.view.insets;

import android.view.View;

public class c_2 {
    public final View a;

    public c_2(View a) {
        this.a = a;
    }
}
