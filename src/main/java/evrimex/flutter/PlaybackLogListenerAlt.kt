/*
 * Writes diagnostic logs for the given ExoPlayer's buffering, ready and ended states and its
 * errors under the "EvrimexPlayerFactory" tag, without acting on the player.
 */
package evrimex.flutter

import android.util.Log

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

@androidx.media3.common.util.UnstableApi
class PlaybackLogListenerAlt(val player: ExoPlayer) : Player.Listener {

    /**
     * Only BUFFERING, READY and ENDED are logged; IDLE falls through silently.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> Log.d("EvrimexPlayerFactory", "Player buffering")
            // The duration logged here can be C.TIME_UNSET when ExoPlayer does not yet know the
            // media length.
            Player.STATE_READY -> Log.d("EvrimexPlayerFactory", "Player ready, duration: ${player.duration}")
            Player.STATE_ENDED -> Log.d("EvrimexPlayerFactory", "Player ended")
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.w("EvrimexPlayerFactory", "ExoPlayer error: ${error.message}")
        // A decoding failure alone adds the secure-path hint; every error still logs its message first.
        if (error.errorCode == PlaybackException.ERROR_CODE_DECODING_FAILED) {
            Log.w("EvrimexPlayerFactory", "Decoding error detected, this might be a secure path issue")
        }
    }
}
