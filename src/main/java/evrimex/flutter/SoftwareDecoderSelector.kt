package evrimex.flutter

import android.util.Log

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

class SoftwareDecoderSelector : MediaCodecSelector {
    /**
     * Both request flags are ignored; the query always asks for non-secure, non-tunneling
     * decoders.
     */
    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): MutableList<MediaCodecInfo> {
        Log.d("EvrimexPlayerFactory", "Requesting software decoder for mimeType: $mimeType")
        
        // Базовый селектор для получения всех декодеров
        val decoders = MediaCodecUtil.getDecoderInfos(
            mimeType,
            false, // не требуем secure decoder
            false  // не требуем tunneling decoder
        )

        // Фильтруем программные декодеры
        val softwareDecoders = decoders.filter { decoderInfo ->
            val name = decoderInfo.name.lowercase()
            // A name passes if it holds any of the first three substrings and lacks both
            // "secure" and "hardware".
            (name.contains("software") ||
            name.contains("sw") ||
            name.contains("android")) &&
            !name.contains("secure") &&
            !name.contains("hardware")
        }

        Log.d("EvrimexPlayerFactory", "Found ${softwareDecoders.size} software decoders for $mimeType")
        
        // May be empty when no name matches.
        return softwareDecoders.toMutableList()
    }
}
