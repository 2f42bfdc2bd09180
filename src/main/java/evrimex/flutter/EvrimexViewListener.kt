/*
 * Forwards one view's player events to the Flutter side, tagging each with viewId. Speed changes
 * go out through eventSink as an "onChangePlaybackRate" map. Play, pause and state transitions go
 * out as strings through FullscreenHelper.sendPlaybackState. Both play-state callbacks read the
 * wrapped videoPlayer's exoPlayer rather than a callback argument, and treat a null exoPlayer as
 * not playing.
 */
package evrimex.flutter

import androidx.media3.common.Player

import io.evrimex.sdk.player.EvrimexVideoPlayer

@androidx.media3.common.util.UnstableApi
class EvrimexViewListener(
    private val videoPlayer: EvrimexVideoPlayer,
    private val viewId: Int
) : Player.Listener {
    /**
     * Sends only when the event batch holds a playback-parameters change; for example, setting
     * speed 1.5 sends rate 1.5 with this viewId.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        if (events.contains(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED)) {
            val rate = player.playbackParameters.speed
            // Nothing is sent while eventSink is null.
            eventSink?.success(
                mapOf(
                    "method" to "onChangePlaybackRate",
                    "args" to mapOf(
                        "viewId" to viewId,
                        "rate" to rate
                    )
                )
            )
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Playing means playWhenReady is set while the player is READY; with a null exoPlayer both
        // flags stay false and nothing is sent.
        val isPlaying = videoPlayer.exoPlayer?.let { player ->
            playWhenReady && player.playbackState == Player.STATE_READY
        } ?: false
        
        val isPaused = videoPlayer.exoPlayer?.let { player ->
            !playWhenReady && player.playbackState == Player.STATE_READY
        } ?: false
        
        // In IDLE, BUFFERING or ENDED neither flag holds, so toggling play there sends nothing;
        // onPlaybackStateChanged reports those states.
        when {
            isPlaying -> FullscreenHelper.sendPlaybackState(viewId, "playing")
            isPaused -> FullscreenHelper.sendPlaybackState(viewId, "paused")
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val state = when(playbackState) {
            Player.STATE_IDLE -> "idle"
            Player.STATE_BUFFERING -> "buffering"
            // READY is split by playWhenReady, matching the strings above; a null exoPlayer makes
            // READY report "paused".
            Player.STATE_READY -> {
                val isPlaying = videoPlayer.exoPlayer?.playWhenReady ?: false
                if (isPlaying) "playing" else "paused"
            }
            Player.STATE_ENDED -> "ended"
            else -> "unknown"
        }
        FullscreenHelper.sendPlaybackState(viewId, state)
    }
}
