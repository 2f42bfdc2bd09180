/*
 * Both fields are JvmField, so Java code reads them as plain fields without getters.
 */
package connectivity

import android.net.ConnectivityManager
import io.flutter.plugin.common.MethodChannel

// A pending "which networks" query, answered on result from the source's manager.
class ConnectivityRequest(@JvmField val source: Source, @JvmField val result: MethodChannel.Result) {
    class Source(@JvmField val manager: ConnectivityManager)
}
