package androidx.media3.extractor.mp4;

import Y4.e_2;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;

/**
 * Hands SEI messages and track changes back to the one fragmented MP4 extractor it holds.
 */
public final class a implements e_2, ReorderingSeiMessageQueue.SeiConsumer {
    public final FragmentedMp4Extractor a;

    public a(FragmentedMp4Extractor fragmentedMp4Extractor) {
        this.a = fragmentedMp4Extractor;
    }

    @Override
    public final void consume(long j, ParsableByteArray parsableByteArray) {
        // The presentation time and SEI payload pass through unchanged.
        FragmentedMp4Extractor.a(this.a, j, parsableByteArray);
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a Track, or the cast throws.
        return this.a.modifyTrack((Track) obj);
    }
}
