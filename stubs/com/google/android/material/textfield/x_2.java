// Stand-in for a minified marker interface; it declares no member.
package com.google.android.material.textfield;

public interface x_2 {
}
