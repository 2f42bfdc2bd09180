// Stand-in for the Mindbox SDK's in-app logger (minified name).
package com.bumptech.glide

import android.util.Log

object c_2 {
    fun S(owner: Any, message: String) {
        Log.i(owner.javaClass.simpleName, message)
    }
}
