/*
 * Builds the playback stack behind each platform view: an ExoPlayer with software renderers,
 * wrapped in an EvrimexVideoPlayer. All listeners are added before media is prepared, so they see
 * the state changes that prepare starts. The player stays in playerControls under its view id
 * until the view is disposed.
 */
package evrimex.flutter

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import io.evrimex.sdk.player.EvrimexVideoPlayer
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

// Creates a player view per Dart view; args: "url" and an optional "startTime" in seconds. The
// control bar's fullscreen button toggles the view's fullscreen state and tells Dart.
@androidx.media3.common.util.UnstableApi
object EvrimexViewFactory : PlatformViewFactory() {
    val playerControls = HashMap<Int, EvrimexVideoPlayer>()

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // Args that are not a map count as empty, so the view is still made but no media is
        // prepared and no start time is applied.
        val params = args as? Map<*, *> ?: emptyMap<Any, Any>()
        val exoPlayer = ExoPlayer.Builder(context, SoftwareRenderersFactory(context)).build()
        val player = EvrimexVideoPlayer(context, exoPlayer)
        exoPlayer.addListener(PlaybackLogListener(exoPlayer))
        exoPlayer.addListener(EvrimexViewListener(player, viewId))
        (params["startTime"] as? Number)?.let {
            exoPlayer.addListener(PlayerEventListener(viewId, it.toInt(), exoPlayer))
        }
        var isFullscreen = false
        player.binding.viewControl.evrimexFullscreen.setOnClickListener {
            isFullscreen = !isFullscreen
            FullscreenHelper.setFullscreen(viewId, isFullscreen)
        }
        // Putting under an existing viewId replaces the earlier player in the map.
        playerControls[viewId] = player
        (params["url"] as? String)?.let { player.prepare(it) }
        return EvrimexPlatformView(viewId, player)
    }
}
