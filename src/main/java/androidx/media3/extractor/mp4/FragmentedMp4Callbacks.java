/*
 * Adapts one fragmented MP4 extractor to two callback shapes. As an SEI consumer it forwards each
 * message to a private method of the extractor, and as a function it passes tracks through the
 * extractor's modifyTrack.
 */
package androidx.media3.extractor.mp4;

import com.google.common.base.Function;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;

import java.lang.reflect.Method;

/**
 * Hands SEI messages and track changes back to the one fragmented MP4 extractor it holds.
 */
public final class FragmentedMp4Callbacks implements Function, ReorderingSeiMessageQueue.SeiConsumer {
    public final FragmentedMp4Extractor extractor;

    public FragmentedMp4Callbacks(FragmentedMp4Extractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public final void consume(long presentationTimeUs, ParsableByteArray seiBuffer) {
        // The presentation time and SEI payload pass through unchanged, to the extractor's private
        // consumer that writes them to its caption outputs.
        try {
            // The method is looked up by name on every call. If it is missing, the
            // ReflectiveOperationException is rethrown as an IllegalStateException.
            Method consumer = FragmentedMp4Extractor.class.getDeclaredMethod("lambda$new$2", long.class, ParsableByteArray.class);
            // Needed because the target method is private.
            consumer.setAccessible(true);
            consumer.invoke(this.extractor, presentationTimeUs, seiBuffer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object apply(Object track) {
        // The input must be a Track, or the cast throws.
        return this.extractor.modifyTrack((Track) track);
    }
}
