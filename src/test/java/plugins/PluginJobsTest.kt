package plugins

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.callbacks.TaggedDispatcher
import com.google.android.gms.tasks.Tasks
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException
import com.google.firebase.messaging.I_2
import com.google.gson.internal.LinkedTreeMap
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.videoplayer.VideoPlayer
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.io.IOException
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import messages.PluginMessage
import okhttp3.EventListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plugin.PlayerRegistry
import scheduling.DispatchRunnable
import source.LoadData
import source.PeriodId
import source.SourceEventListener
import tasks.TaskResultSource

@RunWith(RobolectricTestRunner::class)
class PluginJobsTest {
    @Test
    fun pushClickedReachesDartWithBothStringsAndMissingChannelThrows() {
        val messenger = DartExecutor()
        val calls = ArrayList<MethodCall>()
        MethodChannel(messenger, "push").setMethodCallHandler { call, _ -> calls += call }
        val plugin = push.PushPlugin().apply { channel = MethodChannel(messenger, "push") }
        DispatchRunnable(plugin, "link", "payload", 11).run()
        assertEquals("pushClicked", calls.single().method)
        assertEquals(listOf("link", "payload"), calls.single().arguments)
        assertThrows(UninitializedPropertyAccessException::class.java) {
            DispatchRunnable(push.PushPlugin(), "link", "payload", 11).run()
        }
    }

    private class Answers : HttpCallback {
        val got = ArrayList<Any>()
        override fun onFailure(call: HttpCall, e: Throwable) { got += e }
        override fun onResponse(call: HttpCall, response: HttpResponse) { got += response }
    }

    @Test
    fun httpCallAnswersResponseOrCanceledOrThrowable() {
        val call = HttpCall("http://localhost/")
        val holder = com.dexterous.flutterlocalnotifications.a(call)
        val answers = Answers()
        val response = HttpResponse(200, "ok")
        DispatchRunnable(holder, answers, response, 28).run()
        val error = IllegalStateException("no route")
        DispatchRunnable(holder, answers, error, 29).run()
        call.canceller.cancel()
        DispatchRunnable(holder, answers, response, 28).run()
        assertSame(response, answers.got[0])
        assertSame(error, answers.got[1])
        assertEquals("Canceled", (answers.got[2] as IOException).message)
    }

    @Test
    fun pluginBranchesReachTheirTargets() {
        val analytics = FlutterFirebaseAnalyticsPlugin()
        DispatchRunnable(analytics, "user-1", TaskResultSource(), 16).run()
        assertEquals("user-1", analytics.userId)
        val core = FlutterFirebaseCorePlugin()
        val message = PluginMessage("app", mapOf("apiKey" to "k"))
        val coreResult = TaskResultSource()
        DispatchRunnable(core, message, coreResult, 17).run()
        assertSame(message, core.apps["app"])
        assertEquals(mapOf("apiKey" to "k"), coreResult.task.result)
        val messaging = FlutterFirebaseMessagingPlugin()
        val messagingResult = TaskResultSource()
        DispatchRunnable(messaging, mapOf<Any?, Any?>("autoInit" to true), messagingResult, 18).run()
        assertEquals(mapOf("autoInit" to true), messagingResult.task.result)

        val api = WebViewClientProxyApi()
        val webView = WebView(RuntimeEnvironment.getApplication())
        val compat = WebViewClientProxyApi.WebViewClientCompatImpl(api)
        val plain = WebViewClientProxyApi.WebViewClientImpl(api)
        listOf(19 to compat, 20 to compat, 21 to plain, 22 to plain).forEach { (kind, client) ->
            DispatchRunnable(client, webView, null, kind).run()
        }
        assertEquals(listOf("onReceivedClientCertRequest", "requestLoading", "requestLoading", "onReceivedClientCertRequest"),
            api.sent.map { it[0] })

        var loaded: Triple<Int, PeriodId?, LoadData>? = null
        val listener = object : SourceEventListener {
            override fun onLoadData(windowIndex: Int, periodId: PeriodId?, data: LoadData) { loaded = Triple(windowIndex, periodId, data) }
        }
        val data = LoadData(1, 2)
        DispatchRunnable(com.android.volley.toolbox.d_2(3, null), listener, data, 27).run()
        assertEquals(Triple(3, null, data), loaded)

        val players = PlayerRegistry()
        val player = VideoPlayer(TaggedDispatcher(0, players, "7"))
        players.players["7"] = player
        player.dispose()
        assertTrue(players.players.isEmpty())
    }

    @Test
    fun completedTasksAndRepliesReachTheDartSide() {
        val seen = ArrayList<Any?>()
        val voidResult = object : GeneratedAndroidFirebaseCore.VoidResult {
            override fun success() { seen += "done" }
            override fun error(error: Throwable) { seen += error }
        }
        val result = object : GeneratedAndroidFirebaseCore.Result {
            override fun success(result: Any?) { seen += result }
            override fun error(error: Throwable) { seen += error }
        }
        I_2(voidResult, 16).onComplete(Tasks.forResult(null))
        val failure = IllegalStateException("down")
        I_2(result, 17).onComplete(Tasks.forException<Any>(failure))
        I_2(result, 17).onComplete(Tasks.forResult("app"))
        assertEquals(listOf("done", failure, "app"), seen)

        val responder = M.f_2()
        I_2(I_2(responder, 0), 5).reply(JSONObject("{\"handled\":true}"))
        assertEquals(true, responder.a)
        I_2(I_2(responder, 0), 5).reply(JSONObject("{}"))
        assertEquals(false, responder.a)

        val eventListener = object : EventListener() {}
        assertSame(eventListener, I_2(eventListener, 0).create(okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("http://localhost/").build())))
    }

    class Plain { val made = true }
    class Failing { init { throw IllegalStateException("ctor") } }
    class NoDefault(val x: Int)

    @Test
    fun objectConstructorsCreateOrExplainFailure() {
        assertTrue((I_2(Plain::class.java.getDeclaredConstructor(), 3).f() as Plain).made)
        val failed = assertThrows(RuntimeException::class.java) { I_2(Failing::class.java.getDeclaredConstructor(), 3).f() }
        assertEquals("Failed to invoke constructor 'plugins.PluginJobsTest\$Failing#Failing()' with no args", failed.message)
        assertEquals("ctor", failed.cause!!.message)

        assertEquals(0, (I_2(NoDefault::class.java, 4).f() as NoDefault).x)
        val unsafe = assertThrows(RuntimeException::class.java) { I_2(Runnable::class.java, 4).f() }
        assertTrue(unsafe.message!!.startsWith("Unable to create instance of interface java.lang.Runnable. Registering an InstanceCreator"))
    }

    @Test
    fun collectionKindsMakeNewEmptyInstances() {
        val expected = mapOf(16 to LinkedHashMap::class.java, 17 to LinkedTreeMap::class.java, 18 to java.util.TreeSet::class.java,
            19 to LinkedHashSet::class.java, 20 to ArrayDeque::class.java, 21 to ArrayList::class.java,
            22 to java.util.concurrent.ConcurrentSkipListMap::class.java, 23 to ConcurrentHashMap::class.java, 0 to TreeMap::class.java)
        for ((kind, type) in expected) {
            val factory = androidx.media3.extractor.text.a(kind)
            val made = factory.f()
            assertSame(type, made.javaClass)
            assertNotSame(made, factory.f())
        }
        assertEquals(403, androidx.media3.extractor.text.a(13).j(Tasks.forResult(null)))
        assertEquals(-1, androidx.media3.extractor.text.a(0).j(Tasks.forResult(null)))
    }

    @Test
    fun viewMatchingAndDecoderScores() {
        val context = RuntimeEnvironment.getApplication()
        val matcher = I_2(arrayOf<Class<*>>(TextView::class.java), 0)
        assertTrue(matcher.b(TextView(context)))
        assertFalse(matcher.b(View(context)))
        assertFalse(I_2(arrayOf<Class<*>>(), 0).b(View(context)))

        val format = O2.O_2("video/avc")
        assertEquals(1, I_2(format, 0).getScore(f3.k_2("avc", "video/avc")))
        assertEquals(0, I_2(format, 0).getScore(f3.k_2("hevc", "video/hevc")))
        val broken = object : f3.k_2("broken", "video/avc") {
            override fun c(format: O2.O_2): Boolean = throw DecoderQueryException()
        }
        assertEquals(-1, I_2(format, 0).getScore(broken))
    }
}
