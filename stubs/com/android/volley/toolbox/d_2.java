// Stand-in for a minified media source event dispatcher: its window index (a) and period id (c).
package com.android.volley.toolbox;

public final class d_2 {
    public final int a;
    public final Object c;

    public d_2(int a, Object c) {
        this.a = a;
        this.c = c;
    }
}
