/*
 * Runs one deferred task out of many unrelated ones, chosen by the kind code, and reads its inputs
 * from the three untyped slots first, second and third by casting each one to the type that kind
 * expects. Whoever builds an instance must fill the slots in the order the chosen branch reads
 * them, because a wrong type shows up only when run is called, as a ClassCastException. Kind 0
 * alone has its own constructor, which fixes the kind and stores a callback. Any kind outside 0 to
 * 28 falls to the last branch, which reports a failure to an HTTP callback.
 */
package scheduling

import app.util.invokePrivate
import backends.DecoratingBackend

import callbacks.ScheduleCallback

import emoji.FontLoader

import events.EventDestination
import events.PeriodQueueTracker
import events.TransportEvent

import http.HttpCall
import http.HttpCallback
import http.HttpResponse

import loading.LoadCallback

import messages.PluginMessage

import player.PlayerApi
import player.PlayerImpl
import player.QueueUpdater

import playlist.Playlist

import push.PushPlugin

import source.LoadData
import source.SourceEventListener

import store.EventStore

import tasks.TaskResultSource

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.emoji2.text.f_2
import androidx.emoji2.text.j_2
import androidx.emoji2.text.o_2
import androidx.fragment.app.F0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.r0_2
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException

import com.google.common.collect.ImmutableList

import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.impl.U_2
import io.appmetrica.analytics.impl.k1_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.appmetrica.analytics.push.impl.C_2
import io.appmetrica.analytics.push.internal.service.FakeService
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import io.sentry.C1_2
import io.sentry.E0_2
import io.sentry.E1_2
import io.sentry.SentryLevel
import io.sentry.android.replay.p
import io.sentry.android.replay.r_2
import io.sentry.android.replay.s_2
import io.sentry.flutter.SentryFlutterReplayRecorder
import io.sentry.s1_2

import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

internal class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    // Told the outcome of kind 0.
    private var callback: ScheduleCallback? = null

    /**
     * Puts the scheduler in first, the destination in second and the event in third, the order in
     * which branch 0 casts them.
     */
    constructor(
        scheduler: EventScheduler,
        destination: EventDestination,
        callback: ScheduleCallback,
        event: TransportEvent
    ) : this(scheduler, destination, event, 0) {
        // Only this constructor sets the callback, so an instance made with the primary
        // constructor and kind 0 runs the same branch but reports nothing.
        this.callback = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                val destination = second as EventDestination
                val backendName = destination.backendName
                val event = third as TransportEvent
                val scheduler = first as EventScheduler
                val logger: Logger = EventScheduler.logger
                try {
                    val backend = scheduler.backendRegistry.get(backendName)
                    // When no backend is registered under this name, the event is neither
                    // decorated nor stored, and the callback gets an IllegalArgumentException
                    // carrying the logged message.
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback?.onSchedule(IllegalArgumentException(message))
                        return
                    }
                    // The cast requires the registered backend to be a DecoratingBackend, and a
                    // mismatch is caught below like any other failure. Only the decorated event
                    // goes to storage.
                    val decoratedEvent = (backend as DecoratingBackend).decorate(event)
                    (scheduler.guard as EventStore).runGuarded(ScheduleTask(scheduler, destination, decoratedEvent, 0))
                    // Success is reported only after runGuarded returns, and if runGuarded throws,
                    // the callback gets that exception from the catch instead.
                    callback?.onSchedule(null)
                    return
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback?.onSchedule(e)
                    return
                }
            }
            1 -> {
                val queueUpdater = first as QueueUpdater
                val periodIds = (second as Playlist).getPeriodIds()
                val collector = queueUpdater.analyticsCollector
                val player: PlayerApi = collector.player
                val tracker = collector.queueTracker
                // The queue is replaced with an immutable copy of the ids, so later changes to the
                // playlist's list do not reach the tracker.
                tracker.queue = ImmutableList.copyOf(periodIds)
                // For ids [A, B], A becomes the playing period and the third slot becomes the
                // reading one. An empty list leaves both unchanged, and the third slot is then
                // never cast.
                if (!periodIds.isEmpty()) {
                    tracker.playingPeriodId = periodIds[0]
                    tracker.readingPeriodId = third as MediaSource.MediaPeriodId
                }
                // A current period that is already set is kept, and only a null one is derived
                // from the player, the new queue, the playing id and the tracker's period.
                if (tracker.currentPeriodId == null) {
                    tracker.currentPeriodId = PeriodQueueTracker.findCurrentPeriodId(
                        player,
                        tracker.queue,
                        tracker.playingPeriodId,
                        tracker.period
                    )
                }
                // This runs last so that the timeline update sees the values set above, and it
                // needs the collector's player to be a PlayerImpl.
                tracker.updateTimeline((player as PlayerImpl).getCurrentTimeline())
                return
            }
            2 -> {
                val loader = first as FontLoader
                val callback = second as LoadCallback
                val threadPoolExecutor = third as ThreadPoolExecutor
                try {
                    // A null result becomes a RuntimeException so that it takes the same failure
                    // path as every other error in this try.
                    val fontConfig: f_2 = com.bumptech.glide.d_2.m(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = fontConfig.b as o_2
                    // The executor is stored while holding the monitor of metadataLoader.d, so the
                    // write is ordered with any code that locks that object.
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = threadPoolExecutor
                    }
                    metadataLoader.b(j_2(callback, threadPoolExecutor))
                } catch (e: Throwable) {
                    // Any throwable from this try, including the cast of fontConfig.b, reaches the
                    // callback, and the executor is then shut down so its threads can end.
                    callback.onFailed(e)
                    threadPoolExecutor.shutdown()
                }
                return
            }
            3 -> {
                val viewGroup = first as ViewGroup
                val effect = third as androidx.fragment.app.e_2
                viewGroup.endViewTransition(second as View)
                effect.c.a.c(effect)
                return
            }
            4 -> {
                val transaction = third as androidx.fragment.app.m_2
                val inFragment: Fragment = (first as F0_2).c
                val outFragment: Fragment = (second as F0_2).c
                // The transaction's o flag picks the one fragment that goes to r0_2.b: the
                // outgoing fragment when the flag is set, and the incoming fragment otherwise.
                if (transaction.o) {
                    r0_2.b(outFragment)
                } else {
                    r0_2.b(inFragment)
                }
                return
            }
            // Kinds 5 through 22 only hand the three values, in this order, to the one piece of
            // work each stands for.
            5 -> {
                val future = first as com.google.common.util.concurrent.SettableFuture<Any?>
                val runnable = second as Runnable
                try {
                    // A future that is cancelled before this runs skips the runnable. Otherwise
                    // the runnable runs first, and only after that is the future completed with
                    // the third slot as its value.
                    if (!future.isCancelled) {
                        runnable.run()
                        future.set(third)
                    }
                } catch (e: Throwable) {
                    // A throwable from the runnable fails the future instead of leaving run, and
                    // set is never reached in that case.
                    future.setException(e)
                }
                return
            }
            6 -> {
                val output = second as com.google.common.util.concurrent.SettableFuture<Any?>
                try {
                    val result = try {
                        // getDone does not wait, so an unfinished first future makes it throw
                        // IllegalStateException, which the outer catch turns into a failed output.
                        com.google.common.util.concurrent.Futures.getDone(first as com.google.common.util.concurrent.ListenableFuture<*>)
                    } catch (e: java.util.concurrent.CancellationException) {
                        // A cancelled input cancels the output without asking for interruption,
                        // and the function in the third slot is never applied.
                        output.cancel(false)
                        return
                    } catch (e: java.util.concurrent.ExecutionException) {
                        // The ExecutionException wrapper is removed so that the output fails with
                        // the input's own exception, and e itself is used only when it has no
                        // cause.
                        output.setException(e.cause ?: e)
                        return
                    }
                    // The output follows the future that the function returns and completes when
                    // that future completes.
                    output.setFuture((third as com.google.common.util.concurrent.AsyncFunction<Any?, Any?>).apply(result))
                } catch (e: Throwable) {
                    output.setException(e)
                }
                return
            }
            7 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher
                val format = second as Format
                val evaluation = third as DecoderReuseEvaluation
                dispatcher.inputFormatChanged(format, evaluation)
                return
            }
            8 -> {
                val dispatcher = first as DrmSessionEventListener.EventDispatcher
                val eventListener = second as DrmSessionEventListener
                val exception = third as Exception
                // The window index and period id come from the dispatcher in the first slot, so
                // the error is reported for that dispatcher's position.
                eventListener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, exception)
                return
            }
            9 -> {
                val basePreloadManager = first as BasePreloadManager<*>
                val preloadException = second as PreloadException
                val mediaSource = third as MediaSource
                // The private method is reached by its exact name, with the manager as receiver
                // and then the exception and the source in that order, so this kind depends on
                // that name existing at run time.
                invokePrivate(BasePreloadManager::class.java, "lambda\$onPreloadError\$4", basePreloadManager, preloadException, mediaSource)
                return
            }
            10 -> {
                val intent = second as Intent
                val resultSource = third as TaskResultSource
                val service = first as com.google.firebase.messaging.g_2
                try {
                    service.handleIntent(intent)
                } finally {
                    // The result is set to null whether or not handleIntent throws, and any
                    // exception still leaves run after that.
                    resultSource.setResult(null)
                }
                return
            }
            // A null channel throws the exception type that an unset lateinit read would throw.
            // Otherwise the two strings are sent as a two-item list in slot order, with no result
            // handler.
            11 -> {
                ((first as PushPlugin).channel
                    ?: throw UninitializedPropertyAccessException("lateinit property channel has not been initialized")).invokeMethod(
                        "pushClicked",
                        listOf(second as String, third as String),
                        null
                    )
                return
            }
            12 -> {
                val reporter = first as io.appmetrica.analytics.impl.B0_2
                io.appmetrica.analytics.impl.B0_2.a(
                    reporter,
                    second as PluginErrorDetails,
                    third as String
                )
                return
            }
            13 -> {
                U_2.a(
                    first as U_2,
                    second as Context,
                    third as AppMetricaLibraryAdapterConfig
                )
                return
            }
            14 -> {
                (first as k1_2).b(
                    second as Context,
                    third as AppMetricaConfig
                )
                return
            }
            15 -> {
                val pushComponent = first as C_2
                val context = second as Context
                val intent = third as Intent
                FakeService.b(pushComponent, context, intent)
                return
            }
            16 -> {
                val analyticsPlugin = first as FlutterFirebaseAnalyticsPlugin
                val argument = second as String
                val resultSource = third as TaskResultSource
                FlutterFirebaseAnalyticsPlugin.d(analyticsPlugin, argument, resultSource)
                return
            }
            17 -> {
                val corePlugin = first as FlutterFirebaseCorePlugin
                val message = second as PluginMessage
                val resultSource = third as TaskResultSource
                FlutterFirebaseCorePlugin.h(corePlugin, message, resultSource)
                return
            }
            18 -> {
                val messagingPlugin = first as FlutterFirebaseMessagingPlugin
                val map = second as Map<Any?, Any?>
                val resultSource = third as TaskResultSource
                FlutterFirebaseMessagingPlugin.p(messagingPlugin, map, resultSource)
                return
            }
            19 -> {
                WebViewClientProxyApi.WebViewClientCompatImpl.p(
                    first as WebViewClientProxyApi.WebViewClientCompatImpl,
                    second as WebView,
                    third as ClientCertRequest
                )
                return
            }
            20 -> {
                WebViewClientProxyApi.WebViewClientCompatImpl.A(
                    first as WebViewClientProxyApi.WebViewClientCompatImpl,
                    second as WebView,
                    third as WebResourceRequest
                )
                return
            }
            21 -> {
                WebViewClientProxyApi.WebViewClientImpl.s(
                    first as WebViewClientProxyApi.WebViewClientImpl,
                    second as WebView,
                    third as WebResourceRequest
                )
                return
            }
            22 -> {
                WebViewClientProxyApi.WebViewClientImpl.j(
                    first as WebViewClientProxyApi.WebViewClientImpl,
                    second as WebView,
                    third as ClientCertRequest
                )
                return
            }
            23 -> {
                val window = second as Window
                val view = third as View
                val recorder = first as r_2
                try {
                    // l is cleared before the request, so it stays false even when the request
                    // throws.
                    recorder.l.set(false)
                    // PixelCopy copies the window into the bitmap given as its second argument
                    // without blocking and reports to the listener on the handler's thread, so the
                    // outcome arrives after run has returned.
                    PixelCopy.request(
                        window,
                        recorder.i,
                        p(recorder, view),
                        recorder.c.b as Handler
                    )
                } catch (e: Throwable) {
                    // When the request throws, the failure is logged as a warning, n is cleared,
                    // and no retry is made here.
                    recorder.b.getLogger().e(SentryLevel.WARNING, "Failed to capture replay recording", e)
                    recorder.n.set(false)
                }
                return
            }
            24 -> {
                val task = first as Runnable
                val options = second as s1_2
                val taskName = third as String
                try {
                    task.run()
                } catch (e: Throwable) {
                    // A failing task is logged at ERROR level with its name and then swallowed, so
                    // the exception never leaves run.
                    options.getLogger().e(SentryLevel.ERROR, "Failed to execute task " + taskName, e)
                }
                return
            }
            25 -> {
                val observer = first as io.sentry.cache.g_2
                // The second slot may be null, and only then is a fallback context built from the
                // third slot.
                val traceContext = second as C1_2?
                if (traceContext != null) {
                    observer.q(traceContext, "trace.json")
                    return
                }
                val propagationContext = (third as E0_2).q
                // The fallback takes two values from the propagation context and the fixed string
                // default, leaves its last two arguments null, and has i set to auto before it is
                // passed on under the same key.
                val fallbackContext = C1_2(propagationContext.b as io.sentry.protocol.r_2, propagationContext.c as E1_2, "default", null, null)
                fallbackContext.i = "auto"
                observer.q(fallbackContext, "trace.json")
                return
            }
            26 -> {
                SentryFlutterReplayRecorder.c(
                    first as SentryFlutterReplayRecorder,
                    second as String,
                    third as s_2
                )
                return
            }
            27 -> {
                // As in kind 8, the dispatcher supplies the window index and period id that go
                // with the load data to the listener in the second slot.
                val dispatcher = first as MediaSourceEventListener.EventDispatcher
                val loadData = third as LoadData
                (second as SourceEventListener).onLoadData(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadData)
                return
            }
            28 -> {
                val call = (first as com.dexterous.flutterlocalnotifications.a).c as HttpCall
                // A cancelled call is reported as a failure with IOException Canceled even when a
                // response is present, and the third slot is then never cast.
                if (call.canceller.isCanceled()) {
                    (second as HttpCallback).onFailure(call, IOException("Canceled"))
                    return
                } else {
                    (second as HttpCallback).onResponse(call, third as HttpResponse)
                    return
                }
            }
            else -> {
                // Every kind not handled above, negative ones included, lands here and reports the
                // throwable in the third slot as the call's failure, so the first slot must be the
                // same type as in kind 28.
                val call = (first as com.dexterous.flutterlocalnotifications.a).c as HttpCall
                (second as HttpCallback).onFailure(
                    call,
                    third as Throwable
                )
                return
            }
        }
    }
}
