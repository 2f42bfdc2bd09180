/*
 * Checks, under Robolectric, what the tag-numbered TaggedDispatcher, CallbackDispatcher and
 * DispatchRunnable do with Sentry Android and Flutter library classes. The areas covered are value
 * reading, copying scope fields, replay capture on screen change, failure logging, the replay
 * method channel, scope observers and the breadcrumb queue file. options and scope are built
 * lazily over a temporary folder. Failures are checked through logged(), which searches ShadowLog
 * by exact priority and message substring.
 */
package sentry

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.callbacks.TaggedDispatcher
import com.google.common.util.concurrent.MoreExecutors
import com.google.firebase.messaging.CallbackDispatcher
import com.google.firebase.messaging.f_2
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.sentry.C1_2
import io.sentry.E0_2
import io.sentry.d0_2
import io.sentry.s1_2
import io.sentry.android.replay.capture.a
import io.sentry.android.replay.capture.b_2
import io.sentry.android.replay.capture.m_2
import io.sentry.cache.c_2
import io.sentry.cache.g_2
import io.sentry.cache.tape.e_2
import io.sentry.flutter.SentryFlutterReplayRecorder
import io.sentry.protocol.B_2
import io.sentry.protocol.r_2
import java.io.File
import java.io.StringReader
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref.ObjectRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import scheduling.DispatchRunnable

@RunWith(RobolectricTestRunner::class)
class SentryJobsTest {
    @get:Rule val dir = TemporaryFolder()

    /**
     * lazy, so the folder path is read only after the rule has created the folder for the current
     * test.
     */
    private val options by lazy { s1_2(dir.root.path) }
    private val scope by lazy { E0_2(options) }

    private fun logged(priority: Int, text: String) =
        ShadowLog.getLogs().any { it.type == priority && text in it.msg }

    /**
     * Records each value and file name passed to q, in call order.
     */
    private class Recorder(options: s1_2) : g_2(options) {
        val stored = mutableListOf<Pair<Any?, String?>>()
        override fun q(value: Any?, fileName: String?) { stored += value to fileName }
    }

    @Test
    fun readerCallbackTriesNumberThenText() {
        // Tag 0 over a d0_2 reader: b() gives a Long for an integer, a Double for a decimal and
        // the unescaped text for a string. It throws IllegalStateException for a boolean.
        fun read(json: String) = TaggedDispatcher(0, null, d0_2(StringReader(json))).b()
        assertEquals(42L, read("42"))
        assertEquals(1.5, read("1.5"))
        assertEquals("a\"b", read("\"a\\\"b\""))
        assertThrows(IllegalStateException::class.java) { read("true") }
    }

    @Test
    fun scopeCallbacksPublishAndUpdate() {
        scope.b = B_2()
        scope.r = r_2()
        val user = AtomicReference<B_2?>()
        val replay = AtomicReference<r_2?>()
        // Tag 0 copies scope.b and scope.r into the two references as the same instances.
        TaggedDispatcher(0, user, replay).c(scope)
        assertSame(scope.b, user.get())
        assertSame(scope.r, replay.get())

        // Tag 18 clears scope.a only when it is the listener's e; any other object is left in
        // place.
        val listener = io.sentry.android.core.internal.gestures.f_2().apply { e = Any() }
        scope.a = Any()
        CallbackDispatcher(listener, 18).c(scope)
        assertNotNull(scope.a)
        scope.a = listener.e
        CallbackDispatcher(listener, 18).c(scope)
        assertNull(scope.a)

        val handler = io.sentry.android.replay.capture.e_2()
        CallbackDispatcher(handler, 19).c(scope)
        assertSame(handler.i(), scope.r)

        scope.f += "crumb"
        val copy = ObjectRef<ArrayList<*>>()
        // Tag 20 copies f at call time, so later additions stay out of the copy.
        CallbackDispatcher(copy, 20).c(scope)
        scope.f += "later"
        assertEquals(listOf("crumb"), copy.element)
    }

    @Test
    fun screenChangeIsPersistedOnce() {
        val changes = mutableListOf<Pair<Any?, Any?>>()
        // A direct executor runs background work on the calling thread, so each change is recorded
        // before the next step.
        val strategy = b_2(options, MoreExecutors.newDirectExecutorService())
        val capture = m_2(a(strategy) { old, new -> changes += old to new })
        scope.c = "app.ui.HomeScreen"
        // Tag 21 reports only the part after the last dot. Repeating HomeScreen records nothing,
        // Plain is kept as is, and null passes through; the Plain change is raised from another
        // thread. The first run also sets scope.r to capture.i().
        CallbackDispatcher(capture, 21).c(scope)
        assertSame(capture.i(), scope.r)
        CallbackDispatcher(capture, 21).c(scope)
        scope.c = "Plain"
        thread { CallbackDispatcher(capture, 21).c(scope) }.join()
        scope.c = null
        CallbackDispatcher(capture, 21).c(scope)
        assertEquals(listOf(null to "HomeScreen", "HomeScreen" to "Plain", "Plain" to null), changes)

        // A throwing callback does not escape; it is logged under the task name
        // CaptureStrategy.runInBackground.
        val failing = m_2(a(strategy) { _, _ -> throw IllegalStateException("disk full") })
        thread { CallbackDispatcher(failing, 21).c(scope.apply { c = "x.Y" }) }.join()
        assertTrue(logged(Log.ERROR, "Failed to execute task CaptureStrategy.runInBackground"))
    }

    @Test
    fun failuresAreLogged() {
        // Tag 24 runs the Runnable and logs its failure under the given name.
        DispatchRunnable(Runnable { throw IllegalStateException("boom") }, options, "work", 24).run()
        assertTrue(logged(Log.ERROR, "Failed to execute task work"))

        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        // The bitmap is recycled before use, so capture fails. Tag 23 must then reset both flags
        // set just before and log a warning instead of throwing.
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { recycle() }
        val recorder = io.sentry.android.replay.r_2(options, Handler(Looper.getMainLooper()), bitmap)
        recorder.l.set(true)
        recorder.n.set(true)
        DispatchRunnable(recorder, window, window.decorView, 23).run()
        assertFalse(recorder.l.get() || recorder.n.get())
        assertTrue(logged(Log.WARN, "Failed to capture replay recording"))
    }

    @Test
    fun replayRecorderCallReachesDart() {
        val dart = DartExecutor().apply { executeDartEntrypoint() }
        var call: MethodCall? = null
        // Both channels use the same executor's messenger, so tag 26's start call reaches this
        // handler.
        MethodChannel(dart, "replay").setMethodCallHandler { c, _ -> call = c }
        val recorder = SentryFlutterReplayRecorder(MethodChannel(dart, "replay"))
        // The three ints of s_2 become width, height and frameRate, next to the directory.
        DispatchRunnable(recorder, "/cache/replay", io.sentry.android.replay.s_2(720, 1280, 1), 26).run()
        assertEquals("ReplayRecorder.start" to mapOf("directory" to "/cache/replay", "width" to 720, "height" to 1280, "frameRate" to 1),
            call!!.method to call!!.arguments)
    }

    @Test
    fun newContextReachesObservers() {
        val first = Recorder(options)
        val second = Recorder(options)
        options.getScopeObservers() += listOf(first, second)
        val old = scope.q
        // Tag 0 with f_2(8) replaces scope.q and hands one new C1_2 to every observer under
        // trace.json. Its a and b are taken from the new q's b and c, and its i is set to auto.
        CallbackDispatcher(scope, 0).e(f_2(8))
        val trace = first.stored.single().first as C1_2
        assertSame(trace, second.stored.single().first)
        assertTrue(scope.q !== old && trace.a === scope.q.b && trace.b === scope.q.c)
        assertEquals("auto" to "trace.json", trace.i to first.stored[0].second)

        val given = C1_2(r_2(), io.sentry.E1_2(), "op", null, null)
        DispatchRunnable(first, given, scope, 25).run()
        assertSame(given, first.stored.last().first)
    }

    @Test
    fun breadcrumbsQueueFallsBackOrIsRebuilt() {
        // Tag 22 returns the options' serializer. With no cache dir, tag 0 falls back to a tape
        // b_2 and logs at info level.
        assertSame(options.getSerializer(), CallbackDispatcher(c_2(options), 22).evaluate())
        assertTrue(CallbackDispatcher(g_2(s1_2(null)), 0).evaluate() is io.sentry.cache.tape.b_2)
        assertTrue(logged(Log.INFO, "Cache dir is not set"))

        val file = File(dir.root, ".scope-cache/breadcrumbs.json")
        // With a cache dir the queue is e_2, even after the file is overwritten with text. That
        // text is then replaced by a 4096-byte file.
        assertTrue(CallbackDispatcher(g_2(options), 0).evaluate() is e_2)
        file.writeText("not a queue file")
        assertTrue(CallbackDispatcher(g_2(options), 0).evaluate() is e_2)
        assertEquals(4096L, file.length())

        file.delete()
        // A directory standing at the file's path blocks the queue file, so tag 0 falls back to
        // b_2 and logs an error.
        File(file, "child").apply { mkdirs() }
        assertTrue(CallbackDispatcher(g_2(options), 0).evaluate() is io.sentry.cache.tape.b_2)
        assertTrue(logged(Log.ERROR, "Failed to create breadcrumbs queue"))
    }
}
