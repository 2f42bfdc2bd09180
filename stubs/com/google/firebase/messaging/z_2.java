// Stand-in for a minified emoji metadata repository: the emoji typeface and its metadata.
package com.google.firebase.messaging;

import android.graphics.Typeface;
import java.nio.ByteBuffer;

public final class z_2 {
    public final Typeface a;
    public final ByteBuffer b;

    public z_2(Typeface a, ByteBuffer b) {
        this.a = a;
        this.b = b;
    }
}
