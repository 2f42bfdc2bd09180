/*
 * Owns one ExoPlayer for the view. prepare loads a URL, seekTo moves to a position in
 * milliseconds, and release frees the player and nulls it, after which every call on it does
 * nothing.
 */
package io.evrimex.sdk.player

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import io.evrimex.sdk.databinding.ViewKinesopePlayerBinding

// The SDK's player view: the player layout inflated into this container, showing exoPlayer.
class EvrimexVideoPlayer(context: Context, var exoPlayer: ExoPlayer?) : FrameLayout(context) {
    val binding = ViewKinesopePlayerBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.viewExoplayer.player = exoPlayer
    }

    fun prepare(url: String) {
        exoPlayer?.run {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        }
    }

    fun seekTo(positionMs: Int) {
        exoPlayer?.seekTo(positionMs.toLong())
    }

    fun release() {
        // The view is detached first so that it never holds a player that has already been
        // released.
        binding.viewExoplayer.player = null
        exoPlayer?.release()
        exoPlayer = null
    }
}
