package androidx.media3.extractor.mp4;

import com.google.common.base.Function;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;

import java.lang.reflect.Method;

/**
 * Hands SEI messages and track changes back to the one fragmented MP4 extractor it holds.
 */
public final class a implements Function, ReorderingSeiMessageQueue.SeiConsumer {
    public final FragmentedMp4Extractor a;

    public a(FragmentedMp4Extractor fragmentedMp4Extractor) {
        this.a = fragmentedMp4Extractor;
    }

    @Override
    public final void consume(long j, ParsableByteArray parsableByteArray) {
        // The presentation time and SEI payload pass through unchanged, to the extractor's private
        // consumer that writes them to its caption outputs.
        try {
            Method consumer = FragmentedMp4Extractor.class.getDeclaredMethod("lambda$new$2", long.class, ParsableByteArray.class);
            consumer.setAccessible(true);
            consumer.invoke(this.a, j, parsableByteArray);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a Track, or the cast throws.
        return this.a.modifyTrack((Track) obj);
    }
}
