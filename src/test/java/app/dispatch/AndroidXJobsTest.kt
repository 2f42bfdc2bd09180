/*
 * Robolectric tests that drive the numbered dispatchers (TaskDispatcher, DispatchRunnable,
 * CallbackDispatcher) and a collection factory, and check the effect each kind has on its target.
 * Each test builds a real or stub target, runs one kind, and asserts on the target's fields, on a
 * recorded call or on a thrown exception. Several tests run the same kind twice to show what
 * repeating it does, or what it does once the target has changed. The proxy helper makes interface
 * stubs whose methods all answer null.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.net.*
import android.view.View
import android.webkit.*
import android.widget.*
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException
import com.google.android.gms.tasks.Tasks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.*
import http.*
import io.flutter.plugin.common.*
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.io.File
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pending.QueuedTask
import scheduling.DispatchRunnable
import source.*
import tasks.TaskResultSource

@RunWith(RobolectricTestRunner::class)
class AndroidXJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun taskQueueDrain() {
        // An inline executor makes the drain synchronous, so ran can be checked right after run
        // returns.
        val host = TaskHost(work.TaskRunner { it.run() })
        val ran = ArrayList<String>()
        val last = QueuedTask { ran += "3" }
        // The second task sets activeTask, which halts the drain after it, so the third never
        // runs.
        host.pendingTasks.addAll(listOf(QueuedTask { ran += "1" }, QueuedTask { ran += "2"; host.activeTask = "2" }, last))
        TaskDispatcher(host, 0).run()
        assertEquals(listOf("1", "2"), ran)
        // Tasks that ran have left pendingTasks; only the one behind the halt remains.
        assertEquals(listOf(last), host.pendingTasks)
        // Clearing activeTask lets a later drain go on.
        host.activeTask = null
        val failing = QueuedTask { throw IllegalStateException() }
        host.pendingTasks.add(0, failing)
        // With a throwing task at the head of the queue, the exception escapes run.
        assertThrows(IllegalStateException::class.java) { TaskDispatcher(host, 5).run() }
        // The throwing task is not removed and nothing behind it runs, so both stay queued in
        // order.
        assertEquals(listOf(failing, last), host.pendingTasks)
    }

    @Test
    fun sideSheetSettle() {
        val parent = FrameLayout(context)
        val child = View(context).also { parent.addView(it) }
        val helper = ViewDragHelper.create(parent, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int) = true
            override fun getViewHorizontalDragRange(child: View) = 100
        })
        // Starts with helper as i and h at 2; the test reads h after each run.
        val behavior = SideSheetBehavior<View>().apply { i = helper; h = 2 }
        val tracker = sheet.SettleTracker(behavior, parent).apply { targetState = 3 }
        // Returns true because the child still has 100 px to travel, so the helper keeps settling.
        assertTrue(helper.smoothSlideViewTo(child, 100, 0))
        // While the helper is still settling, a run keeps settlePosted true and leaves h at 2.
        TaskDispatcher(tracker, 4).run()
        assertTrue(tracker.settlePosted)
        assertEquals(2, behavior.h)
        // abort ends the slide, so the next run finds settling finished.
        helper.abort()
        // Once settling is over, settlePosted clears and h takes targetState 3.
        TaskDispatcher(tracker, 4).run()
        assertFalse(tracker.settlePosted)
        assertEquals(3, behavior.h)
    }

    @Test
    fun connectivityTransports() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // Only the cellular transport is present, so only mobile is expected.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // Attaches these capabilities to the active network in the shadow manager.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
        var answer: Any? = null
        // Only success is recorded; error and notImplemented would leave answer null and fail the
        // check.
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }; override fun notImplemented() = Unit
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = Unit
        }
        // Kind 6 queries the manager and answers through result.
        TaskDispatcher(connectivity.ConnectivityRequest(connectivity.ConnectivityRequest.Source(manager), result), 6).run()
        // The answer is a list, here holding only mobile.
        assertEquals(listOf("mobile"), answer)
    }

    class CountingActivity : Activity() {
        var recreated = 0
        /**
         * Counts calls instead of recreating, so each kind 9 run can be measured.
         */
        override fun recreate() { recreated++ }
    }

    @Test
    fun recreateUnlessFinishing() {
        val activity = Robolectric.buildActivity(CountingActivity::class.java).setup().get()
        // On a live activity, kind 9 recreates it once.
        TaskDispatcher(activity, 9).run()
        activity.finish()
        // After finish, the same kind does not recreate, so the count stays at 1.
        TaskDispatcher(activity, 9).run()
        assertEquals(1, activity.recreated)
    }

    @Test
    fun pendingActivityTaskRunsOnceAndStaysWhenItThrows() {
        var runs = 0
        // b holds the runnable that kind 7 runs.
        val task = androidx.activity.j_2().apply { b = Runnable { runs++ } }
        TaskDispatcher(task, 7).run()
        // A second run does not call it again, so runs stays at 1.
        TaskDispatcher(task, 7).run()
        assertEquals(1, runs)
        task.b = Runnable { throw IllegalStateException() }
        // When the runnable throws, the exception escapes and b still holds the runnable.
        assertThrows(IllegalStateException::class.java) { TaskDispatcher(task, 7).run() }
        assertNotNull(task.b)
    }

    @Test
    fun dropdownStoresPopupState() {
        val dropdown = com.google.android.material.textfield.h_2(android.widget.AutoCompleteTextView(context), View(context))
        // m starts true, and the kind 22 run must leave it false.
        dropdown.m = true
        TaskDispatcher(dropdown, 22).run()
        assertFalse(dropdown.m)
    }

    @Test
    fun viewLeavesParent() {
        val parent = FrameLayout(context)
        val view = View(context).also { parent.addView(it) }
        // Kind 10 on a c_2 wrapping the view detaches it, leaving its parent null.
        TaskDispatcher(androidx.core.view.insets.c_2(view), 10).run()
        assertNull(view.parent)
    }

    /**
     * d hands out one FontInfo with the given uri and result code and counts each fetch; onLoaded
     * and onFailed record the outcome.
     */
    private class Loader(context: Context, uri: Uri, code: Int) : androidx.emoji2.text.o_2(context, null), loading.LoadCallback {
        /**
         * TTC index 0, weight 400, not italic; code becomes the fetch result code.
         */
        val info = FontInfo(uri, 0, 400, false, code)
        var fetched = 0; var loaded: z_2? = null; var failed: Throwable? = null
        override fun d(): FontInfo = info.also { fetched++ }
        override fun onLoaded(repo: z_2) { loaded = repo }; override fun onFailed(throwable: Throwable?) { failed = throwable }
    }

    @Test
    fun emojiFontLoad() {
        // An OpenType file with one "meta" table whose "Emji" entry holds 4 bytes.
        val b = java.nio.ByteBuffer.allocate(60).putInt(0x00010000).putShort(1).putShort(16).putInt(0)
            .putInt(0x6d657461).putInt(0).putInt(28).putInt(32).putInt(1).putInt(0).putInt(0).putInt(1)
            .putInt(0x456d6a69).putInt(28).putInt(4).putInt(0x01020304)
        // Writing the buffer to a temp file lets the loader read it through a file uri.
        val font = File.createTempFile("emoji", ".ttf").apply { writeBytes(b.array()) }
        // h points at the loader itself before the load.
        val ok = Loader(context, Uri.fromFile(font), 0).apply { h = this }
        // Kind 11 with result code 0 loads the file.
        TaskDispatcher(ok, 11).run()
        // The loaded buffer starts with the last int written into the test buffer.
        assertEquals(0x01020304, ok.loaded!!.b.getInt(0))
        // A successful load leaves h null.
        assertNull(ok.h)
        // Result code 1 makes the load fail, and the failure message carries that code.
        val bad = Loader(context, Uri.EMPTY, 1).apply { h = this }
        TaskDispatcher(bad, 11).run()
        assertEquals("fetchFonts result is not OK. (1)", bad.failed!!.message)
        assertNull(bad.loaded)
        // Running again after a failure does not fetch a second time, so fetched stays at 1.
        TaskDispatcher(bad, 11).run()
        assertEquals(1, bad.fetched)
        // With no emoji font provider the background load fails and stops its executor.
        val executor = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        DispatchRunnable(emoji.FontLoader(context), ok, executor, 2).run()
        // The ok loader is reused, so its earlier success does not hide the failure now recorded.
        assertEquals("EmojiCompat font provider not available on this device.", ok.failed!!.message)
        assertTrue(executor.isShutdown)
    }

    @Test
    fun processPauseAndStop() {
        // Starts at RESUMED with b = 1 and c = false.
        val owner = ProcessLifecycleOwner().apply { f.currentState = State.RESUMED; b = 1; c = false }
        TaskDispatcher(owner, 12).run()
        // With b at 1, the run leaves the state at RESUMED.
        assertEquals(State.RESUMED, owner.f.currentState)
        owner.a = 1; owner.b = 0
        TaskDispatcher(owner, 12).run()
        // With a = 1 and b = 0, the run lowers the state only to STARTED.
        assertEquals(State.STARTED, owner.f.currentState)
        owner.a = 0; owner.d = false
        TaskDispatcher(owner, 12).run()
        // With a and b both 0 and d false, the run lowers the state to CREATED and sets d.
        assertEquals(State.CREATED, owner.f.currentState)
        assertTrue(owner.d)
    }

    @Test
    fun preferenceFlush() {
        val prefs = context.getSharedPreferences("queue", Context.MODE_PRIVATE)
        // Kind 23 writes the deque to prefs under k.
        TaskDispatcher(storage.PreferenceQueue(prefs, "k", ",").apply { entries.add("a"); entries.add("b") }, 23).run()
        // The separator also follows the last entry.
        assertEquals("a,b,", prefs.getString("k", null))
    }

    /**
     * Every call returns null, which is enough where the stub is only passed on; a method with a
     * primitive return type would throw NullPointerException on that null.
     */
    private fun <T> proxy(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    @Test
    fun pushClicked() {
        val messenger = io.flutter.embedding.engine.dart.DartExecutor().apply { executeDartEntrypoint() }
        val calls = ArrayList<MethodCall>()
        // A handler on the same messenger and channel name records each call the plugin sends.
        MethodChannel(messenger, "push").setMethodCallHandler { call, _ -> calls += call }
        // Kind 11 sends pushClicked with link and data as a two-item argument list.
        DispatchRunnable(push.PushPlugin().apply { channel = MethodChannel(messenger, "push") }, "link", "data", 11).run()
        assertEquals("pushClicked", calls.single().method)
        assertEquals(listOf("link", "data"), calls.single().arguments)
        // With no channel assigned, the run throws UninitializedPropertyAccessException.
        assertThrows(UninitializedPropertyAccessException::class.java) { DispatchRunnable(push.PushPlugin(), "a", "b", 11).run() }
    }

    @Test
    fun httpCallAnswers() {
        val got = ArrayList<Any>()
        val callback = object : HttpCallback {
            override fun onFailure(call: HttpCall, e: Throwable) { got += e }; override fun onResponse(call: HttpCall, response: HttpResponse) { got += response }
        }
        val call = HttpCall()
        val holder = com.dexterous.flutterlocalnotifications.a(call)
        val response = HttpResponse()
        val error = IllegalStateException()
        // Kind 28 hands the response to onResponse.
        DispatchRunnable(holder, callback, response, 28).run()
        // Kind 29 hands the error to onFailure.
        DispatchRunnable(holder, callback, error, 29).run()
        call.canceller.cancel()
        // After the cancel, kind 28 no longer delivers the response; onFailure gets an IOException
        // whose message is Canceled.
        DispatchRunnable(holder, callback, response, 28).run()
        // take(2) keeps the two deliveries made before the cancel.
        assertEquals(listOf(response, error), got.take(2))
        assertEquals("Canceled", (got[2] as java.io.IOException).message)
    }

    @Test
    fun pluginBranchesReachTheirTargets() {
        val analytics = io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin()
        // Kind 16 on the analytics plugin stores the user id.
        DispatchRunnable(analytics, "user-1", TaskResultSource(), 16).run()
        assertEquals("user-1", analytics.userId)
        val core = io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin()
        val message = messages.PluginMessage("app", mapOf("apiKey" to "k"))
        DispatchRunnable(core, message, TaskResultSource(), 17).run()
        // assertSame shows that the very same message object is kept under its app name.
        assertSame(message, core.apps["app"])
        val result = TaskResultSource()
        // Kind 18 completes the result source with the map it was given.
        DispatchRunnable(io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin(), mapOf("on" to true), result, 18).run()
        assertEquals(mapOf("on" to true), result.task.result)

        val api = WebViewClientProxyApi()
        val page = proxy(WebResourceRequest::class.java)
        DispatchRunnable(WebViewClientProxyApi.WebViewClientCompatImpl(api), WebView(context), page, 20).run()
        DispatchRunnable(WebViewClientProxyApi.WebViewClientImpl(api), WebView(context), page, 21).run()
        // Kinds 20 and 21 each send one message whose third item is the request, giving 2.
        assertEquals(2, api.sent.count { it[2] === page })

        var loaded: List<Any?>? = null
        val data = LoadData()
        // withParameters fixes window 3 and no period id; kind 27 passes these and the data to
        // onLoadData.
        DispatchRunnable(MediaSourceEventListener.EventDispatcher().withParameters(3, null), object : SourceEventListener {
            override fun onLoadData(windowIndex: Int, periodId: MediaSource.MediaPeriodId?, data: LoadData) { loaded = listOf(windowIndex, periodId, data) }
        }, data, 27).run()
        assertEquals(listOf(3, null, data), loaded)

        val players = plugin.PlayerRegistry()
        // The player's dispose callback is a kind 0 TaggedDispatcher holding the registry and id
        // 7, so disposing removes the player's own entry.
        players.players["7"] = io.flutter.plugins.videoplayer.VideoPlayer(app.callbacks.TaggedDispatcher(0, players, "7"))
        players.players["7"]!!.dispose()
        assertTrue(players.players.isEmpty())
    }

    @Test
    fun tasksRepliesAndListenerFactory() {
        val seen = ArrayList<Any?>()
        val done = object : GeneratedAndroidFirebaseCore.VoidResult {
            override fun success() { seen += "done" }; override fun error(error: Throwable) { seen += error }
        }
        val result = object : GeneratedAndroidFirebaseCore.Result {
            override fun success(result: Any?) { seen += result }; override fun error(error: Throwable) { seen += error }
        }
        // Kind 16 answers a VoidResult with success when the task succeeds.
        CallbackDispatcher(done, 16).onComplete(Tasks.forResult(null))
        // Kind 17 passes the task's result, app, to success.
        CallbackDispatcher(result, 17).onComplete(Tasks.forResult("app"))
        assertEquals(listOf("done", "app"), seen)

        val responder = M.f_2()
        // A kind 5 dispatcher wraps a kind 0 dispatcher around responder; the reply leaves
        // responder.a true.
        CallbackDispatcher(CallbackDispatcher(responder, 0), 5).reply(JSONObject("{\"handled\":true}"))
        assertEquals(true, responder.a)

        val listener = object : okhttp3.EventListener() {}
        // Kind 0 on an EventListener returns that same listener for any call.
        assertSame(listener, CallbackDispatcher(listener, 0).create(proxy(okhttp3.Call::class.java)))
    }

    /**
     * Three construction cases: a no-arg class, one whose constructor throws, and one with no
     * no-arg constructor.
     */
    class Plain
    class Failing { init { throw IllegalStateException("ctor") } }
    class NoDefault(val x: Int)

    @Test
    fun objectConstructors() {
        /**
         * Kind 3 invokes the given no-arg constructor.
         */
        assertTrue(CallbackDispatcher(Plain::class.java.getDeclaredConstructor(), 3).construct() is Plain)
        /**
         * A throwing constructor is wrapped in a RuntimeException that names the constructor and
         * keeps the thrown exception as its cause.
         */
        val failed = assertThrows(RuntimeException::class.java) { CallbackDispatcher(Failing::class.java.getDeclaredConstructor(), 3).construct() }
        assertEquals("Failed to invoke constructor 'app.dispatch.AndroidXJobsTest\$Failing()' with no args", failed.message)
        assertEquals("ctor", failed.cause!!.message)
        /**
         * Kind 4 builds from the class alone, so NoDefault is created without its constructor
         * argument.
         */
        assertTrue(CallbackDispatcher(NoDefault::class.java, 4).construct() is NoDefault)
        /**
         * java.lang.Class cannot be created this way, and the message suggests registering an
         * InstanceCreator.
         */
        val unsafe = assertThrows(RuntimeException::class.java) { CallbackDispatcher(Class::class.java, 4).construct() }
        assertTrue(unsafe.message!!.startsWith("Unable to create instance of class java.lang.Class. Registering an InstanceCreator"))
    }

    @Test
    fun newCollectionPerKind() {
        val types = listOf(LinkedHashMap::class, com.google.gson.internal.LinkedTreeMap::class, TreeSet::class, LinkedHashSet::class,
            ArrayDeque::class, ArrayList::class, ConcurrentSkipListMap::class, ConcurrentHashMap::class, TreeMap::class)
        // Kinds 16 to 24 map in order to the listed types: 16 gives LinkedHashMap and 24 gives
        // TreeMap.
        types.forEachIndexed { i, type ->
            val factory = androidx.media3.extractor.text.MultiKindFactory(16 + i)
            val made = factory.construct()
            assertSame(type.java, made.javaClass)
            // Each construct call returns a new instance.
            assertNotSame(made, factory.construct())
        }
        // Used as a continuation, kind 13 gives 403 for a task whose result is 0.
        assertEquals(403, androidx.media3.extractor.text.MultiKindFactory(13).then(Tasks.forResult(0)))
    }

    @Test
    fun viewMatchingAndDecoderScores() {
        val matcher = CallbackDispatcher(arrayOf<Class<*>>(TextView::class.java), 0)
        // b accepts the TextView and rejects a plain View.
        assertTrue(matcher.b(TextView(context)))
        assertFalse(matcher.b(View(context)))
        val format = O2.O_2("video/avc")
        // The decoder built for video/avc scores 1 and the one for video/hevc scores 0.
        assertEquals(1, CallbackDispatcher(format, 0).getScore(f3.k_2("avc", "video/avc")))
        assertEquals(0, CallbackDispatcher(format, 0).getScore(f3.k_2("hevc", "video/hevc")))
        val broken = object : f3.k_2("x", "video/avc") {
            override fun c(format: O2.O_2): Boolean = throw DecoderQueryException()
        }
        // A decoder whose check throws DecoderQueryException scores -1, and the exception is not
        // passed on.
        assertEquals(-1, CallbackDispatcher(format, 0).getScore(broken))
    }
}
