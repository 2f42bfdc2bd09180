/*
 * Holds two untyped arguments, firstArg and secondArg, and implements many callback interfaces, so
 * one object can serve as whichever callback a caller needs. Each method casts the two arguments
 * to the types it expects and forwards them. Where a method serves several callers, the
 * constructor's tag picks the branch: createCandidates, create, createInstance, invoke and execute
 * each switch on it. All fields are read-only, so results depend only on the constructor values
 * and the call's parameters. A tag paired with arguments of the wrong types fails at a cast.
 */
package app.callbacks

import app.util.invokePrivate
import trackselection.SelectedTracks
import trackselection.SelectorParameters
import trackselection.TextTrackCandidate
import trackselection.TrackCandidateFactory
import trackselection.VideoTrackCandidate

import util.ListenerEvent

import player.PlaybackState
import player.PlayerEventListener

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.os.Build
import android.os.Trace

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.android.volley.Response
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList

import components.ComponentFactory
import components.ComponentSpec

import di.DependencyContainer

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.C9
import io.appmetrica.analytics.impl.Ie
import io.flutter.plugins.videoplayer.VideoPlayer
import io.flutter.plugins.videoplayer.VideoPlayerPlugin
import io.sentry.E0_2
import io.sentry.F0_2
import io.sentry.W
import io.sentry.d0_2
import io.sentry.protocol.B_2
import io.sentry.protocol.r_2
import io.sentry.vendor.gson.stream.JsonReader

import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

import persistence.EventMetadataEntry
import persistence.LocalEventStore
import persistence.PersistedEvent
import persistence.StoreFunction

import plugin.PlayerRegistry

import scheduling.EventUploader

import source.MediaTrackGroup

import synchronization.CriticalSection

import tasks.TaskCompleteListener
import tasks.TaskContinuation

import transport.SendContext

import versions.VersionEntry

// One callback object for many interfaces; where an interface has several uses, [tag] selects the behaviour.
class TaggedDispatcher(
    val tag: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : ComponentFactory, Response.Listener<Any?>, CriticalSection,
    StoreFunction, TaskCompleteListener, TaskContinuation, TrackCandidateFactory, ActivationBarrierCallback,
    ListenerSet.Event<AnalyticsListener>,
    ListenerEvent, VideoPlayer.DisposeHandler, W, F0_2, ListenerSet.IterationFinishedEvent<AnalyticsListener> {

    /**
     * Casts the result to a JSONObject, passes firstArg and a fixed success message to a.b, then
     * hands the JSON text to the callback in secondArg.
     */
    override fun onResponse(result: Any?) {
        val json = result as JSONObject
        val manager = firstArg as cloud.mindbox.mobile_sdk.managers.c_2
        val callback = secondArg as (String) -> Unit
        cloud.mindbox.mobile_sdk.logger.a.b(manager, "Event from background successful sent")
        callback.invoke(
            json.toString()
        )
    }

    /**
     * Forwards the registry and id, either of which may be null, to VideoPlayerPlugin.a.
     */
    override fun onDispose() {
        val players = firstArg as PlayerRegistry?
        val id = secondArg as String?
        VideoPlayerPlugin.a(players, id)
    }

    override fun onWaitFinished() {
        val ie = firstArg as Ie?
        val payload = secondArg as C9?
        Ie.a(ie, payload)
    }

    /**
     * Tries nextLong, then nextDouble, then nextString on the same reader and returns the first
     * result that does not throw. An exception from nextString propagates to the caller.
     */
    override fun b(): Any? {
        val reader = secondArg as d0_2
        try {
            // The order decides the result type: for a token like 42 nextLong succeeds and returns
            // a Long; for 1.5 nextLong throws and nextDouble returns a Double; for non-numeric
            // text both numeric reads throw and nextString returns it.
            return (reader.b as JsonReader).nextLong()
        } catch (unused: Exception) {
            try {
                return (reader.b as JsonReader).nextDouble()
            } catch (exception: Exception) {
                return (reader.b as JsonReader).nextString()
            }
        }
    }

    /**
     * Publishes scope.b and scope.r through the AtomicReferences in firstArg and secondArg, so a
     * caller holding those references can read both values after this call.
     */
    override fun c(scope: E0_2) {
        (firstArg as AtomicReference<B_2?>).set(scope.b)
        (secondArg as AtomicReference<r_2?>).set(scope.r)
    }

    /**
     * Tag 6 builds video candidates and marks which ones fit the viewport. Any other tag builds
     * text candidates carrying the language in secondArg. Both return one immutable list entry per
     * track in group, in track order.
     */
    override fun createCandidates(rendererIndex: Int, group: MediaTrackGroup, formatSupport: IntArray): List<*> {
        return when (tag) {
            6 -> {
                // secondArg holds one support value per renderer, and only this renderer's entry
                // goes to every candidate.
                val rendererSupport = (secondArg as IntArray)[rendererIndex]
                val parameters = firstArg as SelectorParameters
                val viewportWidth = parameters.viewportWidth
                // Smallest pixel count among formats that fill at least 98% of the viewport
                var maxPixelCount = Int.MAX_VALUE
                // A viewport side of Int.MAX_VALUE means there is no viewport limit. In that case
                // maxPixelCount stays Int.MAX_VALUE and every track is marked suitable below.
                if (viewportWidth != Int.MAX_VALUE && parameters.viewportHeight != Int.MAX_VALUE) {
                    val viewportHeight = parameters.viewportHeight
                    for (trackIndex in 0 until group.length) {
                        val format = group.formats[trackIndex]
                        val width = format.width
                        // Formats with an unknown or zero width or height take no part in the
                        // limit.
                        if (width > 0) {
                            val height = format.height
                            if (height > 0) {
                                val maxWidth: Int
                                val maxHeight: Int
                                // When rotation is allowed and the format and viewport differ in
                                // orientation, the viewport sides are swapped. For example, a
                                // 1080x1920 viewport becomes a 1920x1080 box for a 1920x1080
                                // format.
                                if (parameters.viewportOrientationMayChange &&
                                    (width > height) != (viewportWidth > viewportHeight)
                                ) {
                                    maxHeight = viewportWidth
                                    maxWidth = viewportHeight
                                } else {
                                    maxWidth = viewportWidth
                                    maxHeight = viewportHeight
                                }
                                // Cross-multiplying compares aspect ratios without division. If
                                // the format is at least as wide as the box, the fit is maxWidth
                                // by the rounded-up height; otherwise it is maxHeight by the
                                // rounded-up width. A 1280x720 format in a 1920x1080 box gives
                                // 1382400 on both sides and fits to 1920x1080.
                                val scaledWidth = width * maxHeight
                                val scaledHeight = height * maxWidth
                                val point = if (scaledWidth >= scaledHeight) {
                                    Point(maxWidth, Util.ceilDivide(scaledHeight, width))
                                } else {
                                    Point(Util.ceilDivide(scaledWidth, height), maxHeight)
                                }
                                val pixelCount = width * height
                                // The 98% bounds are truncated. For a 1920x1080 fit, width must be
                                // at least 1881 and height at least 1058, so a 1920x1080 format
                                // sets the limit to 2073600 and a 1280x720 format does not.
                                if (width >= (point.x * 0.98f).toInt() &&
                                    height >= (point.y * 0.98f).toInt() &&
                                    pixelCount < maxPixelCount
                                ) {
                                    maxPixelCount = pixelCount
                                }
                            }
                        }
                    }
                }
                val builder = ImmutableList.builder<Any>()
                for (trackIndex in 0 until group.length) {
                    val pixelCount = group.formats[trackIndex].getPixelCount()
                    // When a limit is set, a track is suitable only if its pixel count is known
                    // and no larger than the limit. With a limit of 2073600, a 1280x720 track
                    // passes and a 3840x2160 track does not.
                    val isSuitableForViewport =
                        maxPixelCount == Int.MAX_VALUE || (pixelCount != Format.NO_VALUE && pixelCount <= maxPixelCount)
                    val support = formatSupport[trackIndex]
                    builder.add(
                        VideoTrackCandidate(
                            rendererIndex, group, trackIndex, parameters, support, rendererSupport,
                            isSuitableForViewport
                        )
                    )
                }
                builder.build()
            }
            else -> {
                // Every text candidate gets the same parameters and language, plus its own support
                // value.
                val builder = ImmutableList.builder<Any>()
                for (trackIndex in 0 until group.length) {
                    val support = formatSupport[trackIndex]
                    val parameters = firstArg as SelectorParameters?
                    val language = secondArg as String?
                    builder.add(TextTrackCandidate(rendererIndex, group, trackIndex, parameters, support, language))
                }
                builder.build()
            }
        }
    }

    /**
     * Works like createCandidates but for media3 track groups: the candidates come from
     * DefaultTrackSelector's private lambdas through trackInfos, with the same firstArg layout.
     */
    fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): List<*> {
        // Tag 20 passes an int array to the selector's video track lambda. Any other tag passes a
        // String to its text track lambda.
        when (tag) {
            20 -> {
                val parameters = firstArg as DefaultTrackSelector.Parameters?
                return trackInfos("lambda\$selectVideoTrack\$1", parameters, secondArg as IntArray?, rendererIndex, trackGroup, formatSupport)
            }
            else -> {
                val parameters = firstArg as DefaultTrackSelector.Parameters?
                return trackInfos("lambda\$selectTextTrack\$3", parameters, secondArg as String?, rendererIndex, trackGroup, formatSupport)
            }
        }
    }

    /**
     * Loads one send batch from the given database: events for the context's priority first, then
     * events from other priorities to fill the batch, each with its stored metadata attached.
     * Returns the same mutable list it filled.
     */
    override fun apply(obj: Any?): Any? {
        val sqLiteDatabase = obj as SQLiteDatabase
        val eventStore = firstArg as LocalEventStore
        val config = eventStore.config
        val limit = config.loadBatchSize
        val sendContext = secondArg as SendContext
        val events = eventStore.loadEvents(sqLiteDatabase, sendContext, limit)
        // Fill the remaining batch with events of the other priorities
        for (priority in Priority.values()) {
            if (priority != sendContext.priority) {
                val remaining = config.loadBatchSize - events.size
                if (remaining <= 0) break
                // The top-up query keeps the backend name and extras and changes only the
                // priority.
                val contextBuilder = SendContext.builder()
                contextBuilder.setBackendName(sendContext.backendName)
                contextBuilder.priority = priority
                contextBuilder.extras = sendContext.extras
                events.addAll(
                    eventStore.loadEvents(sqLiteDatabase, contextBuilder.build(), remaining)
                )
            }
        }
        val metadataByEventId = HashMap<Long, MutableSet<EventMetadataEntry>>()
        // Builds a selection such as event_id IN (4,7) from the loaded ids, with a comma between
        // ids but none after the last.
        val sb = StringBuilder("event_id IN (")
        var index = 0
        while (index < events.size) {
            sb.append(events[index].id)
            if (index < events.size - 1) {
                sb.append(',')
            }
            index++
        }
        sb.append(')')
        val cursor = sqLiteDatabase.query(
            "event_metadata", arrayOf("event_id", "name", "value"),
            sb.toString(), null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Groups metadata rows by event id, creating the set on the first row seen for
                // that id.
                var entries = metadataByEventId[eventId]
                if (entries == null) {
                    entries = HashSet()
                    metadataByEventId[eventId] = entries
                }
                entries.add(EventMetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // The cursor is closed in finally, so it is released even if reading a row throws.
            cursor.close()
        }
        // Attach the stored metadata to each loaded event
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val persisted = iterator.next()
            if (!metadataByEventId.containsKey(persisted.id)) continue
            // The event is rebuilt rather than edited: a builder copy gets each name and value
            // pair, and a new PersistedEvent with the same id and send context takes its slot.
            val builder = persisted.event.toBuilder()
            val eventId = persisted.id
            for (entry in metadataByEventId[eventId]!!) {
                builder.addMetadata(entry.name, entry.value)
            }
            val rebuilt = builder.build()
            iterator.set(
                PersistedEvent(
                    eventId,
                    persisted.sendContext,
                    rebuilt
                )
            )
        }
        return events
    }

    override fun sendTo(listener: PlayerEventListener) {
        // Reports the playback state's track groups together with the selected tracks, which may
        // be null.
        listener.onTracksChanged((firstArg as PlaybackState).trackGroups, secondArg as SelectedTracks?)
    }

    override fun then(task: Task<*>?): Any? {
        val requests = firstArg as com.google.firebase.messaging.i
        val key = secondArg as String?
        synchronized(requests) {
            requests.b.remove(key)
            return task
        }
    }

    /**
     * Passes the Intent in secondArg, possibly null, to g_2.a; the completed task itself is not
     * read.
     */
    override fun onComplete(task: Task<*>?) {
        (firstArg as com.google.firebase.messaging.g_2).a(secondArg as Intent?)
    }

    /**
     * Tag 1 builds a VersionEntry whose value comes from the Context; the kind of secondArg
     * selects which value. Any other tag creates the component inside a trace section.
     */
    override fun createInstance(container: DependencyContainer): Any? {
        when (tag) {
            1 -> {
                val context = container.get(Context::class.java) as Context
                val version: String
                // The kind picks the value: 25 gives the target SDK, 26 the minimum SDK, 27 a
                // device form factor, and any other kind the installer package name. Each falls
                // back to an empty string.
                when ((secondArg as androidx.media3.extractor.text.MultiKindFactory).kind) {
                    25 -> {
                        val applicationInfo = context.applicationInfo
                        version = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    26 -> {
                        val applicationInfo = context.applicationInfo
                        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older
                        // devices get an empty value.
                        version = if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            applicationInfo.minSdkVersion.toString() else ""
                    }
                    27 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // Features are tested in this order and the first match wins, so a device
                        // reporting both television and watch gives tv. The embedded check runs
                        // only on API 26 and above.
                        version = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (sdkInt >= Build.VERSION_CODES.O &&
                            context.packageManager.hasSystemFeature("android.hardware.type.embedded")
                        ) {
                            "embedded"
                        } else {
                            ""
                        }
                    }
                    else -> {
                        // A null installer gives an empty value. Otherwise spaces and slashes
                        // become underscores, so an installer named a b/c yields a_b_c.
                        val installerPackageName =
                            context.packageManager.getInstallerPackageName(context.packageName)
                        version = if (installerPackageName != null)
                            installerPackageName.replace(' ', '_').replace('/', '_') else ""
                    }
                }
                // The entry's name comes from firstArg, which may be null.
                return VersionEntry(firstArg as String?, version)
            }
            else -> {
                // For any other tag, firstArg names the trace section and secondArg supplies the
                // factory that runs inside it.
                val sectionName = firstArg as String
                val component = secondArg as ComponentSpec
                try {
                    Trace.beginSection(sectionName)
                    return component.factory.createInstance(container)
                } finally {
                    // endSection runs in finally, so the section closes even when the factory
                    // throws.
                    Trace.endSection()
                }
            }
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        // Every tag treats firstArg as the EventTime; the tag only picks the listener method and
        // the type that secondArg is cast to.
        when (tag) {
            9 -> {
                listener.onPlaybackParametersChanged(
                    firstArg as AnalyticsListener.EventTime, secondArg as PlaybackParameters
                )
            }
            10 -> {
                listener.onAvailableCommandsChanged(
                    firstArg as AnalyticsListener.EventTime, secondArg as Player.Commands
                )
            }
            12 -> {
                listener.onAudioAttributesChanged(
                    firstArg as AnalyticsListener.EventTime, secondArg as AudioAttributes
                )
            }
            13 -> {
                listener.onMetadata(firstArg as AnalyticsListener.EventTime, secondArg as Metadata)
            }
            14 -> {
                listener.onTracksChanged(firstArg as AnalyticsListener.EventTime, secondArg as Tracks)
            }
            15 -> {
                // Tags 15 and 18 both call onCues, with a cue list and with a CueGroup, which
                // reach different overloads.
                listener.onCues(firstArg as AnalyticsListener.EventTime, secondArg as List<androidx.media3.common.text.Cue>)
            }
            16 -> {
                listener.onDeviceInfoChanged(firstArg as AnalyticsListener.EventTime, secondArg as DeviceInfo)
            }
            17 -> {
                listener.onVideoSizeChanged(firstArg as AnalyticsListener.EventTime, secondArg as VideoSize)
            }
            18 -> {
                listener.onCues(firstArg as AnalyticsListener.EventTime, secondArg as CueGroup)
            }
            else -> {
                // Any tag not listed above, such as 11, ends here and reports track selection
                // parameters.
                listener.onTrackSelectionParametersChanged(
                    firstArg as AnalyticsListener.EventTime, secondArg as TrackSelectionParameters
                )
            }
        }
    }

    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
        // Builds Events from the flags and the hub's event times, then hands them with the player
        // in secondArg to onEvents.
        listener.onEvents(secondArg as Player, AnalyticsListener.Events(flags, (firstArg as analytics.AnalyticsEventHub).eventTimes))
    }

    // DefaultTrackSelector builds its track infos only in private lambdas, called here as they are.
    private fun trackInfos(name: String, vararg args: Any?): List<*> =
        invokePrivate(DefaultTrackSelector::class.java, name, null, *args) as List<*>

    override fun execute(): Any? {
        // Tag 3 deletes uploaded events by id, and any other tag records dropped-event counts;
        // both return null.
        when (tag) {
            3 -> {
                val eventStore = (firstArg as EventUploader).eventStore as LocalEventStore
                val events = secondArg as Iterable<*>
                // With an empty event list, no statement is compiled or run.
                if (events.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + LocalEventStore.toInClause(events)
                    eventStore.getDatabase().compileStatement(statement).execute()
                }
                return null
            }
            else -> {
                val uploader = firstArg as EventUploader
                for (entry in (secondArg as HashMap<*, *>).entries) {
                    // Each map entry pairs a key with an Int count, which is widened to Long and
                    // recorded under the fixed reason INVALID_PAYLOD.
                    val count = (entry.value as Int).toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    val key = entry.key as String?
                    (uploader.metricsCounter as LocalEventStore).recordLogEventDropped(count, reason, key)
                }
                return null
            }
        }
    }
}
