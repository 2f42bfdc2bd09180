/*
 * Builds ExoPlayer renderers whose video decoders come from SoftwareDecoderSelector instead of the
 * selector handed in. Audio and other renderers come from DefaultRenderersFactory unchanged.
 */
package evrimex.flutter

import android.content.Context
import android.os.Handler
import android.util.Log

import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.VideoRendererEventListener

@androidx.media3.common.util.UnstableApi
class SoftwareRenderersFactory(context: Context) : DefaultRenderersFactory(context) {
    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>
    ) {
        Log.d("EvrimexPlayerFactory", "Creating video renderers with software decoder only")
        // The incoming mediaCodecSelector is dropped, and every other argument is passed through.
        // SoftwareDecoderSelector ignores requiresSecureDecoder and keeps only names passing its
        // software filter. A stream needing a secure decoder therefore gets no secure candidate,
        // and fallback moves only among the returned decoders.
        super.buildVideoRenderers(
            context,
            extensionRendererMode,
            SoftwareDecoderSelector(), // Используем только программный декодер
            enableDecoderFallback,
            eventHandler,
            eventListener,
            allowedVideoJoiningTimeMs,
            out
        )
    }
}
