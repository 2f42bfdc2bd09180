package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;

import com.google.common.collect.ImmutableList;

public abstract class b_2 {
    /**
     * Parses the whole array, from offset 0 for its full length.
     */
    public static void a(SubtitleParser subtitleParser, byte[] bArr, SubtitleParser.OutputOptions outputOptions, Consumer consumer) {
        subtitleParser.parse(bArr, 0, bArr.length, outputOptions, consumer);
    }

    public static void c(SubtitleParser subtitleParser) {
    }

    // Collects every parsed cue group into a list and wraps it as a subtitle.
    public static Subtitle b(SubtitleParser subtitleParser, byte[] bArr, int i, int i2) {
        ImmutableList.Builder<CuesWithTiming> builder = ImmutableList.builder();
        // Only i2 bytes starting at offset i are parsed. ALL output options keep every cue instead
        // of only those after a start time.
        subtitleParser.parse(bArr, i, i2, SubtitleParser.OutputOptions.allCues(), builder::add);
        return new CuesWithTimingSubtitle(builder.build());
    }
}
