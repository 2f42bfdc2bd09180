/*
 * Logs the outcome of a setFullscreen channel call under the EvrimexPlayerFactory tag: failures
 * and missing handlers as errors, success as a debug line.
 */
package evrimex.flutter

import android.util.Log
import app.util.logErrorAppend
import io.flutter.plugin.common.MethodChannel

class FullscreenCallback(
    val viewId: Int,
    val isFullscreen: Boolean
) : MethodChannel.Result {

    override fun error(errorCode: String, message: String?, details: Any?) {
        StringBuilder("setFullscreen error: ").append(errorCode).append(" ").logErrorAppend(
            message,
            "EvrimexPlayerFactory"
        )
    }

    override fun notImplemented() {
        Log.e("EvrimexPlayerFactory", "setFullscreen not implemented")
    }

    /**
     * The result value is ignored; viewId and isFullscreen echo the requested state, not anything
     * read back.
     */
    override fun success(result: Any?) {
        Log.d(
            "EvrimexPlayerFactory",
            "setFullscreen success for viewId=" + viewId + ", newState=" + isFullscreen
        )
    }
}
