// Stand-in for a minified callback interface; its members are declared by t4.a and gson's g_2.
package com.google.android.material.textfield;

public interface x_2 {
}
