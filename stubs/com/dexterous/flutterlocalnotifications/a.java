// Stand-in for a minified holder of the local-notifications plug-in: an owner (c) and the value it points at (b).
package com.dexterous.flutterlocalnotifications;

public class a {
    public Object b;
    public Object c;

    public a(Object c) {
        this.c = c;
    }

    @Override
    public String toString() {
        return String.valueOf(b);
    }
}
