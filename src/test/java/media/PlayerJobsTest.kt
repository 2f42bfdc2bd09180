/*
 * Checks how integer-tagged dispatchers route work. TaggedDispatcher delivers analytics and player
 * events, and DispatchRunnable and TaskDispatcher run a tag-chosen action on their target. The tag
 * 5 and tag 6 runnables complete a SettableFuture. Listeners come from recorder(), a dynamic proxy
 * that logs every call's method name and arguments into calls, so tests assert on the order and
 * content of delivery.
 */
package media

import analytics.AnalyticsEventHub
import android.os.Looper
import androidx.media3.common.*
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SilenceMediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import app.callbacks.TaggedDispatcher
import app.dispatch.TaskDispatcher
import bandwidth.BandwidthSampleListener
import listeners.ListenerEntry
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.common.util.concurrent.*
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.*
import playlist.Playlist
import scheduling.DispatchRunnable
import source.MediaTrackGroup
import trackselection.SelectedTracks

@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * Answering equals by identity and hashCode with 0 lets the proxy sit in collections. Every
     * other method is logged, with a null argument array recorded as an empty list, and returns
     * null.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { p, m, a ->
        when (m.name) { "equals" -> p === a[0]; "hashCode" -> 0; else -> { calls += m.name to (a?.toList() ?: listOf()); null } }
    } as T

    private val time = AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0)
    private val hub = AnalyticsEventHub(PlayerImpl(Timeline.EMPTY, 0, 0))

    @Test
    fun listenersGetEachEventWithItsTimeAndValue() {
        val listener = recorder<AnalyticsListener>()
        // Tags 9, 14 and 17 pick the callback. mapOf keeps insertion order, which is the call
        // order expected below.
        val values = mapOf(9 to PlaybackParameters.DEFAULT, 14 to Tracks.EMPTY, 17 to VideoSize.UNKNOWN)
        for ((tag, value) in values) TaggedDispatcher(tag, time, value).invoke(listener)
        assertEquals(listOf("onPlaybackParametersChanged", "onTracksChanged", "onVideoSizeChanged"), calls.map { it.first })
        // Each callback receives exactly two arguments: the event time and its value.
        assertEquals(values.values.map { listOf(time, it) }, calls.map { it.second })

        // Given a PlaybackState, tag 0's sendTo passes the state's trackGroups rather than the
        // state itself, followed by the selection.
        val state = PlaybackState(listOf(MediaTrackGroup()))
        val selected = SelectedTracks()
        TaggedDispatcher(0, state, selected).sendTo(recorder<PlayerEventListener>())
        assertEquals(listOf(state.trackGroups, selected), calls.last().second)
    }

    @Test
    fun releaseFinishesPendingListenersOnly() {
        val queued = MediaSource.MediaPeriodId("p2")
        // After tag 1 runs QueueUpdater over the playlist, the current period is p1, the first
        // entry. The bandwidth event below is attributed to p2, the period passed as third
        // argument.
        DispatchRunnable(QueueUpdater(hub), Playlist(listOf(MediaSource.MediaPeriodId("p1"), queued)), queued, 1).run()
        assertEquals(MediaSource.MediaPeriodId("p1"), hub.queueTracker.currentPeriodId)
        hub.listeners.holders.add(ListenerEntry(recorder()))
        // The Player proxy must record nothing, since calls.single() below has to be the live
        // listener's onEvents, with the Events as second argument.
        hub.listeners.finishedEvent = TaggedDispatcher(0, hub, recorder<Player>())
        BandwidthSampleListener(hub).onBandwidthSample(10, 100, 800)
        assertEquals(queued, hub.eventTimes[1006].mediaPeriodId)
        hub.listeners.holders.add(ListenerEntry(recorder()))
        hub.listeners.holders.last().released = true
        // Tag 3 releases the hub. It sends one onEvents, skipping the released holder, then
        // empties the holders and marks the set released.
        TaskDispatcher(hub, 3).run()

        val events = calls.single().second[1] as AnalyticsListener.Events
        // 1006 and 1028 are AnalyticsListener's bandwidth-estimate and player-released event
        // codes, in delivery order.
        assertEquals(listOf(1006, 1028), (0 until events.size()).map { events.get(it) })
        assertTrue(hub.listeners.released && hub.listeners.holders.isEmpty())
    }

    @Test
    fun runnablesReachTheirTargets() {
        val looper = shadowOf(Looper.getMainLooper())
        val format = Format.Builder().build()
        val evaluation = DecoderReuseEvaluation("c", format, format, 0, 1)
        // The audio dispatcher posts to the main-looper handler, so the call is only recorded
        // after looper.idle().
        DispatchRunnable(AudioRendererEventListener.EventDispatcher(android.os.Handler(Looper.getMainLooper()), recorder()), format, evaluation, 7).run()
        looper.idle()
        // withParameters(3, null) supplies window index 3 and no period id, and these lead the
        // onDrmSessionManagerError arguments.
        val drm = DrmSessionEventListener.EventDispatcher().withParameters(3, null)
        val error = Exception()
        DispatchRunnable(drm, recorder<DrmSessionEventListener>(), error, 8).run()
        val preload = DefaultPreloadManager.Builder(RuntimeEnvironment.getApplication()) { null }.build().apply { addListener(recorder()) }
        val failure = PreloadException(MediaItem.EMPTY, "bad", null)
        DispatchRunnable(preload, failure, SilenceMediaSource(1), 9).run()
        // onError carries only the exception; the SilenceMediaSource never reaches the listener.
        assertEquals(listOf("onAudioInputFormatChanged" to listOf(format, evaluation), "onDrmSessionManagerError" to listOf(3, null, error),
            "onError" to listOf(failure)), calls)

        var runs = 0
        TaskDispatcher(PlayerTask { runs++ }, 2).run()
        TaskDispatcher(SsMediaSource { runs++ }, 14).run()
        assertEquals(2, runs)
        TaskDispatcher(DefaultTimeBar(), 17).run()
        val collector = DefaultAnalyticsCollector(Clock.DEFAULT).apply { addListener(recorder()) }
        // Tag 13 needs the collector bound to a player and looper first. onPlayerReleased reaches
        // the recorder through the main looper, hence the idle() before the check.
        collector.setPlayer(ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build(), Looper.getMainLooper())
        TaskDispatcher(collector, 13).run()
        looper.idle()
        assertTrue(calls.any { it.first == "onPlayerReleased" })
    }

    /**
     * Unwraps the ExecutionException thrown by get() to the failure that completed the future.
     * Returns null when get succeeds.
     */
    private fun cause(future: SettableFuture<*>) = runCatching { future.get() }.exceptionOrNull()?.cause

    /**
     * Tag 5 takes future, work and input in that order, and tag 6 takes input, future and work.
     * Both run synchronously, so the future is settled on return.
     */
    private fun run(kind: Int, input: Any, work: Any) = SettableFuture.create<Any?>().also {
        if (kind == 5) DispatchRunnable(it, work, input, 5).run() else DispatchRunnable(input, it, work, 6).run()
    }

    @Test
    fun futureRunnablesCompleteTheirOutputs() {
        // Tag 5 runs the Runnable and then sets the input as the result. If the Runnable throws,
        // the future fails with that exception instead.
        assertEquals("ok", run(5, "ok", Runnable {}).get())
        assertTrue(cause(run(5, "ok", Runnable { throw IllegalStateException() })) is IllegalStateException)
        val transform = AsyncFunction<Any?, Any?> { Futures.immediateFuture("$it!") }
        // Tag 6 applies the AsyncFunction to the input's value, turning "in" into "in!". A
        // cancelled input cancels the output, and a failed one passes its cause on.
        assertEquals("in!", run(6, Futures.immediateFuture("in"), transform).get())
        assertTrue(run(6, Futures.immediateCancelledFuture<Any>(), transform).isCancelled)
        assertTrue(cause(run(6, Futures.immediateFailedFuture<Any>(ArithmeticException()), transform)) is ArithmeticException)
    }
}
