// Stand-in for Gson's minified object-constructor interface.
package com.google.gson.internal;

public interface g_2 {
    Object f();
}
