/*
 * Exercises, under Robolectric, the integer-keyed factories and dispatchers that sit between app
 * code and media3. A kind number picks the extractor a factory builds, and MultiKindFactory.apply
 * also converts cues and cue timings. FragmentedMp4Callbacks forwards track edits and SEI data
 * into its extractor, and TaggedDispatcher builds track-selection candidates. video() makes a
 * format that carries only a size, and suitable() reduces a candidate list to its viewport flags
 * in group order.
 */
package media

import androidx.media3.common.*
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.*
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.mp4.*
import androidx.media3.extractor.text.*
import androidx.media3.extractor.text.subrip.SubripParser
import androidx.media3.extractor.text.webvtt.WebvttParser
import androidx.media3.extractor.ts.*
import androidx.media3.extractor.wav.WavExtractor
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import android.os.Bundle
import app.callbacks.TaggedDispatcher
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import source.MediaTrackGroup
import trackselection.SelectorParameters
import trackselection.TextTrackCandidate
import trackselection.VideoTrackCandidate
import androidx.media3.extractor.mkv.ContainerExtractorsFactory
import androidx.media3.extractor.mp4.FragmentedMp4Callbacks
import androidx.media3.extractor.text.MultiKindFactory
import androidx.media3.extractor.text.SubtitleParserDefaults

@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    private fun video(width: Int, height: Int) = Format.Builder().setWidth(width).setHeight(height).build()

    @Test
    fun factoriesCreateTheExtractorOfTheirKind() {
        // The list index is the kind, so kinds 0 to 4 give Matroska, fragmented MP4, MP4, then TS
        // for both 3 and 4. single() also demands exactly one extractor per kind.
        val containers = listOf(MatroskaExtractor::class, FragmentedMp4Extractor::class, Mp4Extractor::class, TsExtractor::class, TsExtractor::class)
        containers.forEachIndexed { kind, type ->
            assertEquals(type.java, ContainerExtractorsFactory(SubtitleParser.Factory.UNSUPPORTED, kind).createExtractors().single().javaClass)
        }
        // MultiKindFactory numbers its kinds on its own: 0 is WAV, and 2 to 6 are AC-3, AC-4,
        // ADTS, PS and TS.
        val streams = mapOf(2 to Ac3Extractor::class, 3 to Ac4Extractor::class, 4 to AdtsExtractor::class, 5 to PsExtractor::class, 6 to TsExtractor::class, 0 to WavExtractor::class)
        for ((kind, type) in streams) assertEquals(type.java, MultiKindFactory(kind).createExtractors().single().javaClass)
    }

    @Test
    fun applyTurnsCuesIntoBundlesAndTimingsIntoStartTimes() {
        val bundle = MultiKindFactory(0).apply(Cue.Builder().setText("hello").build()) as Bundle
        assertEquals("hello", Cue.fromBundle(bundle).text.toString())
        // Kind 1 returns the timing's start: 5000 stays 5000, an unset start (C.TIME_UNSET)
        // becomes 0, and the 1000 duration is ignored.
        assertEquals(5_000L, MultiKindFactory(1).apply(CuesWithTiming(listOf(), 5_000L, 1_000L)))
        assertEquals(0L, MultiKindFactory(1).apply(CuesWithTiming(listOf(), C.TIME_UNSET, 1_000L)))
    }

    @Test
    fun parsesWebvttAndSubripBytesIntoSubtitles() {
        // getCues takes microseconds, so 1.5 s and 3.5 s each fall inside exactly one of the two
        // cues.
        val vtt = "WEBVTT\n\n00:00:01.000 --> 00:00:02.000\nfirst\n\n00:00:03.000 --> 00:00:04.000\nsecond\n".toByteArray()
        val subtitle = SubtitleParserDefaults.parseToLegacySubtitle(WebvttParser(), vtt, 0, vtt.size)
        assertEquals("first", subtitle.getCues(1_500_000L).single().text.toString())
        assertEquals("second", subtitle.getCues(3_500_000L).single().text.toString())
        val srt = "xx1\n00:00:00,500 --> 00:00:01,000\nonly\n".toByteArray()
        // Offset 2 and length size − 2 skip the leading "xx", so the parser sees an SRT block
        // numbered 1. Its 0.5 s start comes back as event time 500000 µs.
        val fromOffset = SubtitleParserDefaults.parseToLegacySubtitle(SubripParser(), srt, 2, srt.size - 2)
        assertEquals(500_000L, fromOffset.getEventTime(0))
        assertEquals("only", fromOffset.getCues(600_000L).single().text.toString())
    }

    @Test
    fun mp4HooksHandTracksAndSeiToTheirExtractor() {
        val track = Track(1, C.TRACK_TYPE_VIDEO, 1, 1, 1, 1, video(1, 1), 0, null, 4, null, null)
        val modified = Track(2, C.TRACK_TYPE_VIDEO, 1, 1, 1, 1, video(1, 1), 0, null, 4, null, null)
        var handed: Track? = null
        // The override records its argument and always returns modified. The CEA-608 entry in the
        // caption format list gives the extractor an output for SEI samples.
        val extractor = object : FragmentedMp4Extractor(
            SubtitleParser.Factory.UNSUPPORTED, 0, null, null,
            listOf(Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_CEA608).build()), null
        ) {
            override fun modifyTrack(track: Track?): Track? = modified.also { handed = track }
        }
        assertSame(modified, FragmentedMp4Callbacks(extractor).apply(track))
        assertSame(track, handed)

        val sampleTimes = mutableListOf<Long>()
        // Keeps only each sample's timestamp. The ParsableByteArray overload still skips the
        // bytes, so the read position moves on.
        val trackOutput = object : TrackOutput {
            override fun format(format: Format) {}
            override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int) = length
            override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) = data.skipBytes(length)
            override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
                sampleTimes += timeUs
            }
        }
        // init must come before consume, because init is where the extractor takes its caption
        // output from this ExtractorOutput.
        extractor.init(object : ExtractorOutput {
            override fun track(id: Int, type: Int) = trackOutput
            override fun endTracks() {}
            override fun seekMap(seekMap: SeekMap) {}
        })
        val sei = intArrayOf(4, 13, 0xB5, 0, 0x31, 0x47, 0x41, 0x39, 0x34, 3, 0x41, 0xFF, 0xFC, 0x94, 0x20, 0x80)
        FragmentedMp4Callbacks(extractor).consume(7_000L, ParsableByteArray(ByteArray(sei.size) { sei[it].toByte() }))
        // A single sample stamped 7000 shows that the SEI data reached the caption output with its
        // time intact.
        assertEquals(listOf(7_000L), sampleTimes)
    }

    /**
     * Uses tag 6 with the viewport and all-zero support, and yields one isSuitableForViewport flag
     * per format, in group order.
     */
    private fun suitable(viewport: SelectorParameters, vararg formats: Format): List<Boolean> {
        val group = MediaTrackGroup(*formats)
        val support = IntArray(formats.size)
        return TaggedDispatcher(6, viewport, intArrayOf(0, 0)).createCandidates(1, group, support)
            .map { (it as VideoTrackCandidate).isSuitableForViewport }
    }

    @Test
    fun videoCandidatesFollowTheViewportRule() {
        val landscape = SelectorParameters(1280, 720, false)
        assertEquals(listOf(false, true), suitable(landscape, video(1920, 1080), video(1280, 720)))
        // 98% tolerance
        assertEquals(listOf(false, true), suitable(landscape, video(1920, 1080), video(1260, 709)))
        // 1240 is below 98% of 1280 (1254.4), so no format counts as filling the viewport and all
        // stay suitable. The 1260x709 case above passes both 98% bounds (1254.4 and 705.6), and so
        // it excludes 1080p.
        assertEquals(listOf(true, true), suitable(landscape, video(1920, 1080), video(1240, 698)))
        // A portrait viewport turns only if allowed
        assertEquals(listOf(true, false), suitable(SelectorParameters(1080, 1920, false), video(1080, 608), video(1920, 1080)))
        // When allowed to turn, the portrait viewport is matched as 1920x1080, which 1080p fills,
        // so both formats are suitable. Unturned, 1080x608 fills the width and 1080p is too wide.
        assertEquals(listOf(true, true), suitable(SelectorParameters(1080, 1920, true), video(1080, 608), video(1920, 1080)))
        // Unknown sizes; an unlimited viewport
        val unknown = Format.Builder().build()
        // A format with no size is unsuitable against a bounded viewport, even when another format
        // fits.
        assertEquals(listOf(true, false), suitable(landscape, video(1280, 720), unknown))
        // A width of Int.MAX_VALUE counts as unlimited, so every format is suitable, sized or not.
        assertEquals(listOf(true, true), suitable(SelectorParameters(Int.MAX_VALUE, 720, false), video(1920, 1080), unknown))
    }

    @Test
    fun textCandidatesComeOnePerTrackInOrder() {
        val group = MediaTrackGroup(video(1, 1), video(2, 2), video(3, 3))
        // Gives one TextTrackCandidate per track, in track order. Each takes the support value at
        // its own index and the given language.
        val candidates = TaggedDispatcher(7, null, "de").createCandidates(2, group, intArrayOf(4, 3, 0))
            .map { it as TextTrackCandidate }
        assertEquals(listOf(0, 1, 2), candidates.map { it.trackIndex })
        assertEquals(listOf(4, 3, 0), candidates.map { it.formatSupport })
        candidates.forEach { assertEquals("de", it.language) }
    }

    @Test
    fun createBuildsTheSelectorsTrackInfosPerTrack() {
        val group = TrackGroup(video(640, 360), video(1280, 720))
        val params = DefaultTrackSelector.Parameters.DEFAULT
        // With media3's own TrackGroup, tags 20 and 21 each return one entry per track, which is
        // two here.
        assertEquals(2, TaggedDispatcher(20, params, intArrayOf(0)).create(0, group, intArrayOf(4, 4)).size)
        assertEquals(2, TaggedDispatcher(21, params, "en").create(0, group, intArrayOf(4, 4)).size)
    }
}
