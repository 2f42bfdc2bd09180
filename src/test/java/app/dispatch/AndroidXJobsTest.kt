package app.dispatch

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.customview.widget.ViewDragHelper
import androidx.emoji2.text.o_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.z_2
import connectivity.ConnectivityRequest
import emoji.FontLoader
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import loading.LoadCallback
import netinfo.NetworkTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pending.QueuedTask
import queue.TaskQueueOwner
import sheet.SettleTracker
import storage.PreferenceQueue
import work.TaskRunner

@RunWith(RobolectricTestRunner::class)
class AndroidXJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun hostTaskDrainsQueueUntilActiveTaskAndKeepsThrowingHead() {
        val host = TaskHost(TaskRunner { it.run() })
        val ran = ArrayList<String>()
        val last = QueuedTask { ran += "3" }
        host.pendingTasks.addAll(listOf(QueuedTask { ran += "1" }, QueuedTask { ran += "2"; host.activeTask = "2" }, last))
        TaskDispatcher(host, 0).run()
        assertEquals(listOf("1", "2"), ran)
        assertEquals(listOf(last), host.pendingTasks)

        host.activeTask = null
        val failing = QueuedTask { throw IllegalStateException("boom") }
        host.pendingTasks.add(0, failing)
        assertThrows(IllegalStateException::class.java) { TaskDispatcher(host as TaskQueueOwner, 5).run() }
        assertEquals(listOf(failing, last), host.pendingTasks)
    }

    @Test
    fun sideSheetSettlePostsAgainWhileSettlingAndSetsStateWhenDone() {
        val parent = FrameLayout(context)
        val sheet = View(context).also { parent.addView(it) }
        val helper = ViewDragHelper.create(parent, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int) = true
            override fun getViewHorizontalDragRange(child: View) = 100
        })
        val behavior = SideSheetBehavior<View>().apply { i = helper; h = 2 }
        val tracker = SettleTracker(behavior, parent).apply { targetState = 3 }
        assertTrue(helper.smoothSlideViewTo(sheet, 100, 0))
        TaskDispatcher(tracker, 4).run()
        assertTrue(tracker.settlePosted)
        assertEquals(2, behavior.h)

        helper.abort()
        tracker.settlePosted = true
        TaskDispatcher(tracker, 4).run()
        assertFalse(tracker.settlePosted)
        assertEquals(3, behavior.h)
    }

    @Test
    fun connectivityAnswersActiveNetworkTransports() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
        var answer: Any? = null
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = Unit
            override fun notImplemented() = Unit
        }
        TaskDispatcher(ConnectivityRequest(ConnectivityRequest.Source(manager), result), 6).run()
        assertEquals(listOf("wifi"), answer)
        assertEquals(listOf("none"), NetworkTypes.describe(null))
    }

    class CountingActivity : Activity() {
        var recreated = 0
        override fun recreate() { recreated++ }
    }

    @Test
    fun recreateOnNewSdkRecreatesUnlessFinishing() {
        val activity = Robolectric.buildActivity(CountingActivity::class.java).setup().get()
        TaskDispatcher(activity, 9).run()
        assertEquals(1, activity.recreated)
        activity.finish()
        TaskDispatcher(activity, 9).run()
        assertEquals(1, activity.recreated)
    }

    @Test
    fun viewLeavesParentAndEndedTransitionCompletesItsOperation() {
        val parent = FrameLayout(context)
        val view = View(context).also { parent.addView(it) }
        TaskDispatcher(androidx.core.view.insets.c_2(view), 10).run()
        assertNull(view.parent)

        val operation = androidx.fragment.app.e_2.Operation()
        val effect = androidx.fragment.app.e_2(androidx.fragment.app.e_2.Info(operation))
        scheduling.DispatchRunnable(parent, view, effect, 3).run()
        assertTrue(operation.effects.isEmpty())
    }

    private class Recorder : LoadCallback {
        var loaded: z_2? = null
        var failed: Throwable? = null
        override fun onLoaded(repo: z_2) { loaded = repo }
        override fun onFailed(throwable: Throwable?) { failed = throwable }
    }

    private class FixedLoader(context: Context, val info: FontInfo) : o_2(context, null) {
        var fetched = 0
        override fun d(): FontInfo = info.also { fetched++ }
    }

    // An OpenType file with one "meta" table whose "Emji" entry holds 4 bytes.
    private fun emojiFont(): Uri {
        val b = java.nio.ByteBuffer.allocate(60)
        b.putInt(0x00010000).putShort(1).putShort(16).putShort(0).putShort(0)
        b.putInt(0x6d657461).putInt(0).putInt(28).putInt(32)
        b.putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456d6a69).putInt(28).putInt(4).putInt(0x01020304)
        val file = File.createTempFile("emoji", ".ttf").apply { writeBytes(b.array()) }
        return Uri.fromFile(file)
    }

    @Test
    fun emojiFontLoadReportsResultAndSkipsClearedCallback() {
        val ok = FixedLoader(context, FontInfo(emojiFont(), 0, 400, false, 0))
        ok.h = Recorder()
        val okCallback = ok.h as Recorder
        TaskDispatcher(ok, 11).run()
        assertEquals(0x01020304, okCallback.loaded!!.b.getInt(0))
        assertNull(ok.h)

        val bad = FixedLoader(context, FontInfo(Uri.EMPTY, 0, 400, false, 1))
        val badCallback = Recorder().also { bad.h = it }
        TaskDispatcher(bad, 11).run()
        assertEquals("fetchFonts result is not OK. (1)", badCallback.failed!!.message)
        assertNull(badCallback.loaded)

        TaskDispatcher(bad, 11).run()
        assertEquals(1, bad.fetched)
    }

    @Test
    fun emojiLoadWithoutFontProviderFailsAndStopsExecutor() {
        val callback = Recorder()
        val executor = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        scheduling.DispatchRunnable(FontLoader(context), callback, executor, 2).run()
        assertEquals("EmojiCompat font provider not available on this device.", callback.failed!!.message)
        assertTrue(executor.isShutdown)
    }

    @Test
    fun processLifecyclePausesWithNoneResumedAndStopsOnlyAfterPause() {
        val owner = ProcessLifecycleOwner().apply { f.currentState = Lifecycle.State.RESUMED }
        owner.a = 0; owner.b = 1; owner.c = false
        TaskDispatcher(owner, 12).run()
        assertEquals(Lifecycle.State.RESUMED, owner.f.currentState)

        owner.a = 1; owner.b = 0
        TaskDispatcher(owner, 12).run()
        assertEquals(Lifecycle.State.STARTED, owner.f.currentState)
        assertTrue(owner.c)

        owner.a = 0; owner.d = false
        TaskDispatcher(owner, 12).run()
        assertEquals(Lifecycle.State.CREATED, owner.f.currentState)
        assertTrue(owner.d)
    }

    @Test
    fun preferenceFlushWritesEachEntryWithSeparator() {
        val prefs = context.getSharedPreferences("queue", Context.MODE_PRIVATE)
        val queue = PreferenceQueue(prefs, "k", ",").apply { entries.add("a"); entries.add("b") }
        TaskDispatcher(queue, 23).run()
        assertEquals("a,b,", prefs.getString("k", null))
    }
}
