package evrimex.flutter

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref

class PlayerEventListener(
    val playerId: Int,
    val timeRef: Ref.IntRef,
    val player: ExoPlayer
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 3 is Player.STATE_READY: apply the stored position once, then stop listening
        if (playbackState == 3) {
            val pc = EvrimexViewFactory.playerControls[playerId]
            if (pc != null) {
                // The stored time is scaled by 1000, so 12 becomes 12000.
                pc.seekTo(timeRef.element * 1000)
            }
            // Removed even when no controls exist for playerId, so the seek runs at most once.
            player.removeListener(this)
        }
    }
}
