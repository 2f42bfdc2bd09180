/*
 * Builds the extractors for one container format, chosen by a kind index fixed at construction.
 * Each call to createExtractors makes a new format factory around the held subtitle parser factory
 * and returns its extractors. The other interface methods keep the ExtractorsFactory defaults.
 */
package androidx.media3.extractor.mkv;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

import java.util.Map;

/**
 * Extractor factory whose fixed kind index picks the container format. The same subtitle parser
 * factory is passed to whichever extractor gets built.
 */
public final class ContainerExtractorsFactory implements ExtractorsFactory {
    /**
     * Fixed after construction, so every call picks the same format.
     */
    public final int kind;
    /**
     * Final, so the value given at construction is the one every format factory receives.
     */
    public final SubtitleParser.Factory subtitleParserFactory;

    /**
     * The parameter order is parser factory first, then kind index.
     */
    public ContainerExtractorsFactory(SubtitleParser.Factory subtitleParserFactory, int kind) {
        this.kind = kind;
        this.subtitleParserFactory = subtitleParserFactory;
    }

    /**
     * These three overrides only defer to the interface defaults; the kind index plays no part in
     * them.
     */
    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean textTrackTranscodingEnabled) {
        return ExtractorsFactory.super.experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled);
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactory.super.setSubtitleParserFactory(factory);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    // The kind index selects which container extractor is created.
    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                // A new format factory is made on every call rather than kept between calls.
                return MatroskaExtractor.newFactory(this.subtitleParserFactory).createExtractors();
            case 1:
                // Kind 1 is the fragmented variant; kind 2 below reads unfragmented MP4.
                return FragmentedMp4Extractor.newFactory(this.subtitleParserFactory).createExtractors();
            case 2:
                return Mp4Extractor.newFactory(this.subtitleParserFactory).createExtractors();
            default:
                // Every kind other than 0, 1 and 2, negative values included, falls through to the
                // transport stream extractor.
                return TsExtractor.newFactory(this.subtitleParserFactory).createExtractors();
        }
    }
}
