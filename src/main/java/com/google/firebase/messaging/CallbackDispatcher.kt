/*
 * Routes many callback interfaces through one class. Each instance holds a target object and a
 * kind index, and each interface method casts the target to the type its branch needs and forwards
 * the call. The branches cover platform channel replies, location and usage-stats reads, view
 * class matching, error-reporting scope updates, the scope cache's breadcrumb queue, Gson instance
 * construction, decoder scoring, task completion, in-app dismissal timing and key event replies.
 * The two fields are the only state and never change, so an instance always takes the same branch
 * of each method.
 */
package com.google.firebase.messaging

import O2.O_2
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.location.LocationManager
import android.util.Log
import android.view.View
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException
import com.google.android.gms.tasks.Task
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.flutter.pigeon.Pigeon
import io.appmetrica.analytics.impl.C2_2
import io.appmetrica.analytics.impl.X5_2
import io.appmetrica.analytics.impl.e2_2
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.sentry.C1_2
import io.sentry.D0_2
import io.sentry.E0_2
import io.sentry.E1_2
import io.sentry.F0_2
import io.sentry.SentryLevel
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$2$2`
import io.sentry.m1_2
import io.sentry.s1_2
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONException
import org.json.JSONObject

/**
 * One class serves many callback interfaces; kind picks the branch and target must be of the type
 * that branch casts to, or the call throws ClassCastException.
 */
class CallbackDispatcher(val target: Any?, val kind: Int) :
    t4.c_2,
    com.google.gson.internal.ObjectConstructor<Any?>,
    f3.q_2,
    FunctionWithThrowable,
    EventListener.Factory,
    s6.b_2,
    ActivationBarrierCallback,
    s6.c_2,
    F0_2,
    io.sentry.util.LazyEvaluator.Evaluator<Any>,
    m1_2,
    D0_2,
    w6.c_2,
    inapp.layout.DismissListener {
    /**
     * value and reply pass through unchanged; only the type the target is cast to differs between
     * the two branches.
     */
    override fun a(
        value: Any?,
        reply: com.dexterous.flutterlocalnotifications.a,
    ) {
        // Only kind 8 goes to the config converter; every other kind is treated as the deep-link
        // holder.
        when (kind) {
            8 -> io.appmetrica.analytics.flutter.pigeon.a.b(
                target as Pigeon.AppMetricaConfigConverterPigeon,
                value,
                reply,
            )

            else -> io.appmetrica.analytics.flutter.pigeon.d_2.b(
                target as Pigeon.InitialDeepLinkHolderPigeon,
                value,
                reply,
            )
        }
    }

    override fun apply(value: Any?): Any? =
        when (kind) {
            // Kind 6 reads a LocationManager; every other kind expects a UsageStatsManager.
            6 ->
                io.appmetrica.analytics.location.impl.u_2.a(
                    target as io.appmetrica.analytics.location.impl.u_2,
                    value as LocationManager,
                )

            else -> C2_2.c(target as e2_2, value as UsageStatsManager)
        }

    override fun b(view: View): Boolean {
        // True if the view is an instance of any listed class; an empty array gives false.
        for (clazz: Class<*> in target as Array<Class<*>>) {
            if (clazz.isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * Kinds 18 to 20 have their own branches; any other kind expects the replay handler type cast
     * below.
     */
    override fun c(scope: E0_2) {
        when (kind) {
            18 -> {
                val gestureListener = target as io.sentry.android.core.internal.gestures.f_2
                synchronized(scope.m) {
                    // Compared by identity and under scope.m, so another thread cannot replace
                    // scope.a between the check and scope.b().
                    if (scope.a === gestureListener.e) {
                        scope.b()
                    }
                }
            }

            19 -> {
                val handler = target as io.sentry.android.replay.capture.e_2
                scope.c(handler.i())
            }

            20 -> {
                val breadcrumbsCopy = target as ObjectRef<ArrayList<*>>
                // A copy, so later changes to scope.f are not seen through the ref.
                breadcrumbsCopy.element = ArrayList(scope.f)
            }

            else -> {
                // Unlike kind 19, this branch also tracks the screen name after updating the
                // scope.
                val handler = target as io.sentry.android.replay.capture.m_2
                scope.c(handler.i())
                val screenName = scope.c
                // With no screen name the stored screen becomes null, which still counts as a
                // change if a screen was set before.
                val screen = screenName?.substringAfterLast('.')
                val screenDelegate: io.sentry.android.replay.capture.a = handler.m
                // The swap and the read of the old value happen in one atomic step, so only a real
                // change (by equals) builds a persist task; an unchanged screen writes nothing.
                val previous = screenDelegate.b.getAndSet(screen)
                if (previous != screen) {
                    val task =
                        `BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$2$2`(
                            previous,
                            screen,
                            screenDelegate.d,
                        )
                    val strategy: io.sentry.android.replay.capture.b_2 = screenDelegate.c
                    val onMainThread = strategy.a_4.getMainThreadChecker().a()
                    val options: s1_2 = strategy.a_4
                    // Off the main thread the change is persisted right away, otherwise it is posted to the executor
                    if (onMainThread) {
                        // The task is queued under the name CaptureStrategy.runInBackground, so
                        // callers on the main thread do not wait for the write.
                        l7.b_2.U(
                            io.sentry.android.replay.capture.b_2.g(strategy),
                            options,
                            "CaptureStrategy.runInBackground",
                            M3.G_2(task, 24),
                        )
                    } else {
                        // A failure here is logged and swallowed so the scope callback itself
                        // never throws.
                        try {
                            task.invoke()
                        } catch (e: Throwable) {
                            options.getLogger()
                                .e(SentryLevel.ERROR, "Failed to execute task CaptureStrategy.runInBackground", e)
                        }
                    }
                }
            }
        }
    }

    /**
     * The call is not read: every call gets the same listener instance, held as the target.
     */
    override fun create(call: Call): EventListener = target as EventListener

    override fun evaluate(): Any {
        // Kind 22 returns the serializer from the options it holds; every other kind builds the
        // breadcrumb queue below.
        when (kind) {
            22 -> {
                return (target as io.sentry.cache.c_2).a.getSerializer()
            }

            else -> {
                val cache = target as io.sentry.cache.g_2
                val options: s1_2 = cache.a_4
                // A null dir means no scope cache; the fallback object is returned instead of a
                // file-backed queue.
                val cacheDir: File? = io.sentry.cache.a.b(options, ".scope-cache")
                if (cacheDir == null) {
                    options.getLogger()
                        .k(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache")
                    return io.sentry.cache.tape.b_2()
                } else {
                    // The queue lives in breadcrumbs.json inside the scope cache dir. Each attempt
                    // opens the file through io.sentry.cache.tape.i.c, then builds the queue with
                    // options.getMaxBreadcrumbs().
                    val breadcrumbsFile = File(cacheDir, "breadcrumbs.json")
                    val queueFile: io.sentry.cache.tape.i =
                        try {
                            val maxBreadcrumbs = options.getMaxBreadcrumbs()
                            val raf: RandomAccessFile = io.sentry.cache.tape.i.c(breadcrumbsFile)
                            try {
                                io.sentry.cache.tape.i(breadcrumbsFile, raf, maxBreadcrumbs)
                            } catch (e: Throwable) {
                                // Closes the file handle before rethrowing so a failed constructor
                                // does not leak it.
                                raf.close()
                                throw e
                            }
                        } catch (e: IOException) {
                            // A corrupt queue file is dropped and created anew
                            try {
                                // Deleting first makes the second attempt start from an empty
                                // file; only IOException gets here, anything else propagates.
                                breadcrumbsFile.delete()
                                val maxBreadcrumbs = options.getMaxBreadcrumbs()
                                // The retry repeats the same open-then-build steps and closes the
                                // handle if building fails again.
                                val raf: RandomAccessFile = io.sentry.cache.tape.i.c(breadcrumbsFile)
                                try {
                                    io.sentry.cache.tape.i(breadcrumbsFile, raf, maxBreadcrumbs)
                                } catch (e1: Throwable) {
                                    raf.close()
                                    throw e1
                                }
                            } catch (e1: IOException) {
                                // A second failure gives up and falls back to the same object as a
                                // missing cache dir.
                                options.getLogger()
                                    .e(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e1)
                                // Returned directly, skipping the wrapper built at the end.
                                return io.sentry.cache.tape.b_2()
                            }
                        }
                    // Reached only with a queue from the first or the second attempt; the queue is
                    // wrapped together with a t_2 built from this cache.
                    return io.sentry.cache.tape.e_2(
                        queueFile,
                        t_2(cache, 7),
                    )
                }
            }
        }
    }

    override fun e(context: f_2) {
        // A new context object is made on every call rather than reused.
        val propagationContext = f_2(8)
        val scope = target as E0_2
        // Assigned before observers run so they see the new propagation context on the scope.
        scope.q = propagationContext
        // The span context takes its first two arguments from the new propagation context's b and
        // c, the same object just stored in scope.q.
        val spanContext =
            C1_2(
                propagationContext.b as io.sentry.protocol.r_2,
                propagationContext.c as E1_2,
                "default",
                null,
                null,
            )
        // Every observer gets the same span context.
        spanContext.i = "auto"
        // Observers are notified in the order getScopeObservers returns them, each with the scope
        // as the second argument.
        val observers = scope.j.getScopeObservers()
        for (observer in observers) {
            observer.c(spanContext, scope)
        }
    }

    override fun construct(): Any? {
        return when (kind) {
            // Kind 3 calls a no-argument Constructor. Every other kind allocates the raw class
            // through Gson's UnsafeAllocator, without running any constructor.
            3 -> {
                val constructor = target as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" +
                            com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e,
                    )
                } catch (e: InvocationTargetException) {
                    // The cause is passed instead of the wrapper so the constructor's own
                    // exception is what surfaces.
                    throw RuntimeException(
                        "Failed to invoke constructor '" +
                            com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e.cause,
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter " +
                            "features require Java >= 9 to work correctly. If you are not using " +
                            "ReflectionAccessFilter, report this to the Gson maintainers.",
                        e,
                    )
                }
            }

            else -> {
                val rawType = target as Class<*>
                try {
                    // Any exception here is rewrapped with advice on making the type
                    // constructible.
                    com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(rawType)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $rawType. Registering an InstanceCreator or " +
                            "a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e,
                    )
                }
            }
        }
    }

    override fun getScore(value: Any?): Int {
        val format = target as O_2
        val decoderInfo = value as f3.k_2
        return try {
            // Scores 1 for a matching decoder and 0 for a non-matching one; -1 on a query error
            // ranks it below both.
            if (decoderInfo.c(format)) 1 else 0
        } catch (e: DecoderQueryException) {
            -1
        }
    }

    override fun onComplete(task: Task<*>) {
        // Kinds 0 to 2 act on the target without reading the task; kind 14, kind 16 and the
        // default pass the task on with the target.
        when (kind) {
            0 -> {
                WakeLockHolder.completeWakefulIntent(target as Intent)
            }

            1 -> {
                (target as L_2).b.d(null)
            }

            2 -> {
                (target as ScheduledFuture<*>).cancel(false)
            }

            14 -> {
                io.appmetrica.analytics.push.provider.firebase.impl.f_2.a(target as CountDownLatch, task)
            }

            16 -> {
                FlutterFirebaseCorePlugin.b(target as GeneratedAndroidFirebaseCore.VoidResult, task)
            }

            else -> {
                FlutterFirebaseCorePlugin.i(target as GeneratedAndroidFirebaseCore.Result, task)
            }
        }
    }

    override fun onDismiss() {
        // target must be the presenter, whose b field is cast to the interactor that owns the
        // repository.
        val presenter = target as cloud.mindbox.mobile_sdk.inapp.presentation.e_2
        val interactor = presenter.b as cloud.mindbox.mobile_sdk.inapp.domain.b_2
        // Taken once so the logged duration and the saved time agree.
        val now = cloud.mindbox.mobile_sdk.models.j_2.toTimestamp(System.currentTimeMillis())
        val repository: u1.b_2 = interactor.b
        // The duration is computed from the previously saved dismiss time, so the save below must
        // stay after this log or it would overwrite that time first.
        com.bumptech.glide.c_2.S(
            interactor,
            "Last in-app display duration " +
                cloud.mindbox.mobile_sdk.models.i.minus_8fdhAfE(now, repository.getLastInappDismissTime_6_M6Yu0()) +
                " ms",
        )
        repository.saveInAppStateChangeTime_g63CJvI(now)
    }

    override fun onWaitFinished() {
        X5_2.a(target as X5_2)
    }

    override fun reply(value: Any?) {
        // Kinds 12 and 13 forward the value to the push API reply handlers; any other kind treats
        // it as a key event response.
        when (kind) {
            12 -> {
                io.appmetrica.analytics.push.flutter.pigeon.Pigeon.PushReceiverApi.a(
                    target as io.appmetrica.analytics.push.flutter.pigeon.Pigeon.PushReceiverApi.Reply,
                    value,
                )
            }

            13 -> {
                io.appmetrica.analytics.push.flutter.pigeon.Pigeon.TokenUpdateApi.a(
                    target as io.appmetrica.analytics.push.flutter.pigeon.Pigeon.TokenUpdateApi.Reply,
                    value,
                )
            }

            else -> {
                var handled = false
                // A null reply skips parsing and logging and leaves handled false.
                if (value != null) {
                    try {
                        // A value that is not a JSONObject throws ClassCastException, which the
                        // catch below does not handle.
                        val replyMap = value as JSONObject
                        // Missing or non-boolean "handled" throws JSONException, leaving handled
                        // false.
                        handled = replyMap.getBoolean("handled")
                    } catch (e: JSONException) {
                        Log.e(
                            "KeyEventChannel",
                            "Unable to unpack JSON message: $e",
                        )
                    }
                }
                ((target as CallbackDispatcher).target as M.f_2).f(handled)
            }
        }
    }
}
