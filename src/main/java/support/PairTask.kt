/*
 * Kind picks one of two casts at run time: first must be a c_2 for kind 12, otherwise an
 * Application with second as its callbacks, or run throws ClassCastException.
 */
package support

import android.app.Application

// Kind 12 hands the recreate callbacks their activity token; any other kind unregisters the callbacks.
class PairTask(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        if (kind == 12) {
            (first as androidx.core.app.c_2).a(second)
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as Application.ActivityLifecycleCallbacks)
        }
    }
}
