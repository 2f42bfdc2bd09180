// Stand-in for the Mindbox SDK's info logger (minified name).
package android.support.v4.media.session

import android.util.Log

object b_2 {
    fun E(owner: Any, message: String) {
        Log.i(owner.javaClass.simpleName, message)
    }
}
