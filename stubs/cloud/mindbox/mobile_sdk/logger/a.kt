// Stand-in for the Mindbox SDK's logger of the managers (minified name).
package cloud.mindbox.mobile_sdk.logger

import android.util.Log
import cloud.mindbox.mobile_sdk.managers.c_2

object a {
    fun b(owner: c_2, message: String) {
        Log.i(owner.javaClass.simpleName, message)
    }
}
