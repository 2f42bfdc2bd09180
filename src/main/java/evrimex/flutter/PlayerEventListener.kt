/*
 * Seeks a player once, the first time it reports STATE_READY, using the control registered for
 * playerId, then detaches.
 */
package evrimex.flutter

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerEventListener(
    val playerId: Int,
    val startTimeSeconds: Int,
    val player: ExoPlayer
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Once ready, apply the stored position once, then stop listening
        if (playbackState == Player.STATE_READY) {
            val videoPlayer = EvrimexViewFactory.playerControls[playerId]
            if (videoPlayer != null) {
                // Seconds are scaled by 1000, e.g. 90 becomes 90000.
                videoPlayer.seekTo(startTimeSeconds * 1000)
            }
            // Runs even without a registered control, so the seek is skipped rather than retried.
            player.removeListener(this)
        }
    }
}
