// Stand-in for a minified holder shared by the messaging and error-reporting code: a kind and two values.
package com.google.firebase.messaging;

public class f_2 {
    public final int a;
    public Object b;
    public Object c;

    public f_2(int a) {
        this.a = a;
    }
}
