/*
 * Serves several unrelated interfaces from one class, and each method switches on the same kind
 * index. Kinds 0 and 1 map cue input for apply, 2 to 6 choose an audio or stream extractor, 13
 * answers a task continuation and 16 to 23 pick an empty collection type. Each switch has a
 * default branch, so any kind gives some result from every method.
 */
package androidx.media3.extractor.text;

import com.google.common.base.Function;

import android.app.ActivityManager;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.x_2;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.C2_2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

// One class serves several interfaces; the kind index picks the behaviour of each.
public final class MultiKindFactory implements Function, ExtractorsFactory, x_2, Continuation, ObjectConstructor, FunctionWithThrowable {
    /**
     * Set once in the constructor and never changed, so one instance always takes the same branch.
     */
    public final int kind;

    /**
     * Every method reads this same index, so an instance gives meaningful results only through the
     * interface its kind belongs to.
     */
    public MultiKindFactory(int kind) {
        this.kind = kind;
    }

    /**
     * These three only defer to the ExtractorsFactory defaults, whatever the kind.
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

    @Override
    public final Object apply(Object input) {
        // Only kinds 0 and 1 expect cue input. Every other kind casts to ActivityManager, so input
        // of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Kind 0 hands back the cue's serializable bundle form.
                return ((Cue) input).toSerializableBundle();
            case 1:
                // An unset start counts as 0, as the subtitle's ordering takes it.
                long startTimeUs = ((CuesWithTiming) input).startTimeUs;
                // For example, a start of 2000000 us is returned as is, while C.TIME_UNSET becomes
                // 0; either way the result is boxed as a Long.
                return startTimeUs == C.TIME_UNSET ? 0L : startTimeUs;
            default:
                return C2_2.b((ActivityManager) input);
        }
    }

    @Override
    public final Object then(Task task) {
        // Only kind 13 maps a task to 403. Every other kind returns -1, boxed as an Integer.
        switch (this.kind) {
            case 13:
                // The task itself is not read; the value depends on the kind alone.
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public final Object construct() {
        // Each call returns a new empty collection, so callers never share one instance. Kinds
        // outside 16 to 23 get a TreeMap.
        switch (this.kind) {
            case 16:
                // Kind 16 keeps insertion order. Kinds 18, 22 and the default TreeMap sort by
                // natural order, so their elements or keys must be comparable or adding them
                // throws ClassCastException.
                return new LinkedHashMap();
            case 17:
                return new LinkedTreeMap();
            case 18:
                return new TreeSet();
            case 19:
                return new LinkedHashSet();
            case 20:
                return new ArrayDeque();
            case 21:
                return new ArrayList();
            case 22:
                // Kinds 22 and 23 give maps that can be shared between threads.
                return new ConcurrentSkipListMap();
            case 23:
                return new ConcurrentHashMap();
            default:
                return new TreeMap();
        }
    }

    @Override
    public final Extractor[] createExtractors() {
        // Kinds 2 to 6 pick a specific stream extractor. Every other kind, including 0 and 1,
        // yields the WAV extractor.
        switch (this.kind) {
            case 2:
                // Each kind returns the extractors of the class's FACTORY constant: kinds 2 to 4
                // cover AC-3, AC-4 and ADTS audio, 5 program streams and 6 transport streams.
                return Ac3Extractor.FACTORY.createExtractors();
            case 3:
                return Ac4Extractor.FACTORY.createExtractors();
            case 4:
                return AdtsExtractor.FACTORY.createExtractors();
            case 5:
                return PsExtractor.FACTORY.createExtractors();
            case 6:
                return TsExtractor.FACTORY.createExtractors();
            default:
                return WavExtractor.FACTORY.createExtractors();
        }
    }
}
