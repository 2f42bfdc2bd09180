/*
 * Static default behaviour for a SubtitleParser, with each helper taking the parser as its first
 * argument. The helpers cover whole-array parsing, a reset that does nothing, and collecting every
 * cue into a legacy subtitle.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;

import com.google.common.collect.ImmutableList;

public abstract class SubtitleParserDefaults {
    /**
     * Parses the whole array, from offset 0 for its full length.
     */
    public static void parse(SubtitleParser subtitleParser, byte[] data, SubtitleParser.OutputOptions outputOptions, Consumer consumer) {
        // data must not be null, as its length is read here.
        subtitleParser.parse(data, 0, data.length, outputOptions, consumer);
    }

    /**
     * Does nothing, so calling it any number of times is harmless.
     */
    public static void reset(SubtitleParser subtitleParser) {
    }

    // Collects every parsed cue group into a list and wraps it as a subtitle.
    public static Subtitle parseToLegacySubtitle(SubtitleParser subtitleParser, byte[] data, int offset, int length) {
        ImmutableList.Builder<CuesWithTiming> builder = ImmutableList.builder();
        // Only length bytes starting at offset are parsed. ALL output options keep every cue instead
        // of only those after a start time.
        subtitleParser.parse(data, offset, length, SubtitleParser.OutputOptions.allCues(), builder::add);
        return new CuesWithTimingSubtitle(builder.build());
    }
}
