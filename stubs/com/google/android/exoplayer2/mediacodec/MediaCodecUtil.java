// Stand-in for exoplayer2's MediaCodecUtil (that library is left out): only its query exception.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {
    /**
     * exoplayer2's exception takes a cause and a fixed message; this stub's exception carries
     * neither.
     */
    public static class DecoderQueryException extends Exception {
    }
}
