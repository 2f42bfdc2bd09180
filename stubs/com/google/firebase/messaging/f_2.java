// Stand-in for a minified holder shared by the messaging and error-reporting code: a kind and two values.
package com.google.firebase.messaging;

public class f_2 {
    public final int a;
    public Object b;
    public Object c;

    public f_2(int a) {
        this.a = a;
        if (a == 8) {
            // A new propagation context: a fresh trace id and span id.
            b = new io.sentry.protocol.r_2();
            c = new io.sentry.E1_2();
        }
    }
}
