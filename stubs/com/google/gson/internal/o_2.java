// Stand-in for Gson's minified allocator: a(type) makes an instance without calling a constructor (hands on to UnsafeAllocator).
package com.google.gson.internal;

public final class o_2 {
    public static final o_2 a = new o_2();

    public Object a(Class<?> type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
