/*
 * Bundles many small deferred jobs into one Runnable: the constructor stores a target object and
 * an integer kind, and run() casts the target to the type that kind expects and runs the matching
 * job. Most kinds forward to a single call on the target. A few do real work: draining a task
 * queue, sending analytics events, relaunching an activity, loading an emoji font or writing a
 * preference list. A target of the wrong type for its kind fails with ClassCastException at the
 * cast.
 */
package app.dispatch

import analytics.AnalyticsEventHub
import analytics.IndexedEvent

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.ViewGroup

import androidx.emoji2.text.o_2
import androidx.core.provider.FontsContractCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper

import app.util.invokePrivate
import bandwidth.BandwidthSampleListener

import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.search.SearchBar
import com.google.common.collect.Iterables
import com.google.firebase.messaging.L_2
import com.google.firebase.messaging.z_2

import connectivity.ConnectivityRequest

import io.appmetrica.analytics.impl.f2_2
import io.appmetrica.analytics.impl.k1_2
import io.appmetrica.analytics.modulesapi.internal.client.ClientContext
import io.appmetrica.analytics.reporterextension.internal.ReporterExtensionClientModuleEntryPoint



import loading.LoaderCallback

import netinfo.NetworkTypes

import pending.QueuedTask

import player.PlayerTask

import queue.TaskQueueOwner

import sheet.SettleTracker

import storage.PreferenceQueue

import support.PairTask


import typeface.TypefaceSupport

/**
 * Runs one of several deferred actions on [target]; [kind] selects which one.
 */
class TaskDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    // The sample values are not kept; only the listener is.
    constructor(listener: BandwidthSampleListener, elapsedMs: Int, bytesLoaded: Long, bitrate: Long) : this(listener, 1)

    /**
     * The unchecked cast this suppresses is the Array<Any?> cast in the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 through 28 each have a branch; any other value, negative ones included, falls to
        // else and treats target as an array.
        when (kind) {
            0 -> {
                // The new dispatcher gets this same object with kind 5, which casts it to
                // TaskQueueOwner, so the object must also be a TaskQueueOwner, or the failure
                // shows up later on the runner instead of here.
                val host = target as TaskHost
                host.runner.submit(TaskDispatcher(host, 5))
            }
            1 -> {
                val hub = (target as BandwidthSampleListener).events
                // The event time comes from the last queued entry, or from null when the queue is
                // empty, so the bandwidth estimate event is sent in both cases.
                val tracker = hub.queueTracker
                hub.sendEvent(
                    hub.eventTimeFor(
                        if (!tracker.queue.isEmpty())
                            Iterables.getLast(tracker.queue)
                        else null
                    ),
                    AnalyticsListener.EVENT_BANDWIDTH_ESTIMATE,
                    IndexedEvent(16)
                )
            }
            2 -> (target as PlayerTask).perform()
            3 -> {
                val hub = target as AnalyticsEventHub
                // The release event is sent before any holder is touched.
                hub.sendEvent(hub.currentEventTime(), AnalyticsListener.EVENT_PLAYER_RELEASED, IndexedEvent(14))
                val registry = hub.listeners
                val holders = registry.holders
                // Every holder is marked released, but only those with pendingFinish get
                // finishedEvent with their built flags; finishedEvent must be non-null in that
                // case or the !! throws.
                for (entry in holders) {
                    entry.released = true
                    if (entry.pendingFinish) {
                        val flags = entry.flags.build()
                        val listener = entry.listener
                        registry.finishedEvent!!.invoke(listener, flags)
                    }
                }
                // Clearing after the loop avoids changing the list while iterating it; the
                // registry itself is flagged released last.
                holders.clear()
                registry.released = true
            }
            4 -> {
                val tracker = target as SettleTracker
                // Cleared at the start, whichever branch follows.
                tracker.settlePosted = false
                val behavior = tracker.behavior
                val dragHelper = behavior.i
                // While continueSettling(true) reports more motion, settleTo is called again with
                // the same targetState; otherwise behavior.s gets the state only when behavior.h
                // equals 2, and nothing happens for any other value.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.h == 2) {
                    behavior.s(tracker.targetState)
                }
            }
            5 -> {
                val owner = target as TaskQueueOwner
                // The head task runs first and is removed only after its runnable returns, so a
                // throwing task stays at the head. The empty check and the activeTask check happen
                // before each task, so a set activeTask stops the drain before the next one.
                while (true) {
                    val pendingTasks = owner.pendingTasks
                    if (pendingTasks.isEmpty() || owner.activeTask != null) {
                        return
                    }
                    (pendingTasks[0] as QueuedTask).runnable.run()
                    pendingTasks.removeAt(0)
                }
            }
            6 -> {
                val request = target as ConnectivityRequest
                val result = request.result
                val manager = request.source.manager
                result.success(NetworkTypes.describe(manager.getNetworkCapabilities(manager.activeNetwork)))
            }
            7 -> {
                val activityTask = target as androidx.activity.j_2
                // The stored runnable runs at most once, since it is cleared after running; a null
                // field makes this kind a no-op.
                val pendingRunnable = activityTask.b
                if (pendingRunnable != null) {
                    pendingRunnable.run()
                    activityTask.b = null
                }
            }
            8 -> androidx.activity.l_2.a(target as androidx.activity.l_2)
            9 -> {
                val activity = target as Activity
                // Finishing activities are left alone; from API 28 on, recreate() is called
                // directly.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the relaunch goes through the reflective
                        // relaunchMethod, which must then be non-null; on older releases
                        // recreate() runs inside the same callback registration instead.
                        val legacyRelaunch = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                        val relaunchMethod = androidx.core.app.d_2.f
                        // If the reflective members this path needs are missing, control drops
                        // straight to the plain recreate at the end.
                        if ((!legacyRelaunch || relaunchMethod != null) &&
                            (androidx.core.app.d_2.e != null || androidx.core.app.d_2.d != null)
                        ) {
                            run attempt@{
                                try {
                                    // A null token or activity thread leaves the attempt block and
                                    // also ends in the plain recreate.
                                    val token = androidx.core.app.d_2.c.get(activity) ?: return@attempt
                                    val activityThread = androidx.core.app.d_2.b.get(activity) ?: return@attempt
                                    val application = activity.application
                                    val callbacks = androidx.core.app.c_2(activity)
                                    // The callbacks are registered before the relaunch. A kind 12
                                    // PairTask carrying them and the token is posted first. The
                                    // finally block posts kind 13 with the application and
                                    // callbacks, so that second post happens even when the
                                    // relaunch throws.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = androidx.core.app.d_2.g
                                    handler.post(PairTask(12, callbacks, token))
                                    try {
                                        if (legacyRelaunch) {
                                            relaunchMethod.invoke(
                                                activityThread, token, null, null, 0,
                                                false, null, null,
                                                false, false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(PairTask(13, application, callbacks))
                                    }
                                    // Returning here skips the fallback. Any Throwable in the
                                    // attempt, including one from the relaunch after registration,
                                    // is swallowed and leads to the plain recreate below.
                                    return
                                } catch (th: Throwable) {
                                    // fall back to a plain recreate below
                                }
                            }
                        }
                        // Reached below API 28 only when the reflective path was unavailable,
                        // bailed out or threw.
                        activity.recreate()
                    }
                }
            }
            10 -> {
                val view = (target as androidx.core.view.insets.c_2).a
                val parent = view.parent
                // A null or non-ViewGroup parent leaves the view where it is.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            11 -> {
                val loader = target as o_2
                // Returns before any font work when loader.h is null under the lock.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    // Any result code other than RESULT_CODE_OK throws, and the catch below
                    // reports it through onFailed.
                    val fontInfo = loader.d()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized(loader.d) {}
                    }
                    if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // The trace sections nest: buildTypeface wraps createFromFontInfo and
                    // MetadataRepo.create. Each endSection sits in a finally, so the sections stay
                    // balanced when a step throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val repo = try {
                        val context = loader.a_4
                        val fontInfos = arrayOf(fontInfo)
                        Trace.beginSection(com.bumptech.glide.d_2.P("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceSupport.impl.o(context, fontInfos, Typeface.NORMAL)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = LoaderCallback.mapFile(loader.a_4, fontInfo.uri)
                        // A null mapped buffer or null typeface throws here and ends in onFailed.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            // The value built from the typeface and the mapped buffer is the
                            // result of this try expression, which becomes repo.
                            z_2(typeface, io.sentry.config.a.W(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // Both success and failure re-check loader.h for null under the lock before
                    // notifying it. Both then call loader.a(), so it runs on every path past the
                    // early return.
                    synchronized(loader.d) {
                        loader.h?.onLoaded(repo)
                    }
                    loader.a()
                } catch (th: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.onFailed(th)
                    }
                    loader.a()
                }
            }
            12 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                val resumedCount: Int = processLifecycleOwner.b
                val registry = processLifecycleOwner.f
                // ON_PAUSE is dispatched only when the resumed count is 0.
                if (resumedCount == 0) {
                    // ON_STOP below needs a to be 0 and c set. With b=0, a=0 and c=false, one run
                    // sets c, sends ON_PAUSE, then ON_STOP, and sets d; with b=1, a=0 and c=false
                    // nothing is sent.
                    processLifecycleOwner.c = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.d = true
                }
            }
            13 -> (target as DefaultAnalyticsCollector).release()
            14 -> SsMediaSource.a(target as SsMediaSource)
            15 -> (target as DefaultPreloadManager).release()
            // The private lambda is looked up by its name string, so renaming it breaks this
            // branch at run time rather than at compile time.
            16 -> invokePrivate(PlaybackVideoGraphWrapper::class.java, "lambda\$flush\$1", target as PlaybackVideoGraphWrapper)
            17 -> DefaultTimeBar.b(target as DefaultTimeBar)
            18 -> StyledPlayerControlView.a(target as StyledPlayerControlView)
            19 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView)
            20 -> SearchBar.b(target as SearchBar)
            21 -> (target as com.google.android.material.textfield.d_2).t(true)
            22 -> {
                val dropdown = target as com.google.android.material.textfield.h_2
                // The popup state is read once and used for both t(...) and m, so the two agree.
                val isPopupShowing = dropdown.h.isPopupShowing
                dropdown.t(isPopupShowing)
                dropdown.m = isPopupShowing
            }
            23 -> flushPreferences()
            24 -> {
                val request = target as L_2
                // The action of the intent held in request.a is logged before request.b.d(null) is
                // called.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.action + " finishing.")
                request.b.d(null)
            }
            25 -> ReporterExtensionClientModuleEntryPoint.b(target as ClientContext)
            26 -> (target as io.appmetrica.analytics.impl.e_2).a()
            27 -> f2_2.a(target as f2_2)
            28 -> (target as k1_2).e()
            else -> k1_2.a(target as Array<Any?>)
        }
    }

    /**
     * Joins every entry, each followed by the separator, into one string under key. Entries a and
     * b with separator "," give "a,b,", and an empty queue stores an empty string. The lock on
     * entries is held across both the join and the commit. commit() writes synchronously, and its
     * boolean result is ignored.
     */
    private fun flushPreferences() {
        val prefsQueue = target as PreferenceQueue
        synchronized(prefsQueue.entries) {
            val editor = prefsQueue.preferences.edit()
            val key = prefsQueue.key
            val builder = StringBuilder()
            for (entry in prefsQueue.entries) {
                builder.append(entry)
                builder.append(prefsQueue.separator)
            }
            editor.putString(key, builder.toString()).commit()
        }
    }
}
