/*
 * Sends view-scoped messages to Dart over the one shared method channel, and both calls tag them
 * with viewId. Every call is skipped while channel is null, that is, before the plug-in attaches.
 */
package evrimex.flutter

import io.flutter.plugin.common.MethodChannel

// Holds the plug-in's method channel (set when the plug-in is attached) for calls to Dart.
object FullscreenHelper {
    var channel: MethodChannel? = null

    fun sendPlaybackState(viewId: Int, state: String) {
        channel?.invokeMethod("onPlaybackStateChanged", mapOf("viewId" to viewId, "state" to state))
    }

    fun setFullscreen(viewId: Int, isFullscreen: Boolean) {
        channel?.invokeMethod(
            "setFullscreen",
            mapOf("viewId" to viewId, "isFullscreen" to isFullscreen),
            FullscreenCallback(viewId, isFullscreen)
        )
    }
}
