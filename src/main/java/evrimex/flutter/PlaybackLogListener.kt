/*
 * Logs the given ExoPlayer's state changes and errors under the "EvrimexPlayerFactory" tag and
 * changes no player state.
 */
package evrimex.flutter

import android.util.Log

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlaybackLogListener(val player: ExoPlayer) : Player.Listener {

    /**
     * IDLE and any other state match no branch, so they log nothing.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> Log.d("EvrimexPlayerFactory", "Player buffering")
            // The duration is read when READY is reached; ExoPlayer gives C.TIME_UNSET when the
            // length is not yet known.
            Player.STATE_READY ->
                Log.d(
                    "EvrimexPlayerFactory",
                    "Player ready, duration: ${player.duration}"
                )
            Player.STATE_ENDED -> Log.d("EvrimexPlayerFactory", "Player ended")
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.w("EvrimexPlayerFactory", "ExoPlayer error: ${error.message}")
        // Only a decoding failure gets the extra secure-path hint; other errors log just the message.
        if (error.errorCode == PlaybackException.ERROR_CODE_DECODING_FAILED) {
            Log.w("EvrimexPlayerFactory", "Decoding error detected, this might be a secure path issue")
        }
    }
}
