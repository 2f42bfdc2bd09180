/*
 * Robolectric tests for the video player plug-in. They cover the platform-view factory that builds
 * players, the decoder selector, listeners that forward state and rate to Dart, a listener that
 * seeks once to a start position, logging listeners, fullscreen and dispose results on the method
 * channel, view bindings and the analytics protobuf messages. startApp launches the Flutter
 * activity so that the plug-in is attached to a real engine. It then installs a handler on the
 * plug-in's channel that records every call and answers through the replaceable dartAnswer. The
 * player map and the event sink are static, so reset clears them and the log before each test.
 */
package evrimex

import android.content.Context
import android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
import android.media.MediaFormat
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import evrimex.flutter.*
import io.evrimex.sdk.R
import io.evrimex.sdk.analytics.proto.Device
import io.evrimex.sdk.analytics.proto.Native
import io.evrimex.sdk.analytics.proto.Video
import io.evrimex.sdk.databinding.*
import io.evrimex.sdk.player.EvrimexVideoPlayer
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Base64
import net.jalbedex.jalbedex_flutter.MainActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(RobolectricTestRunner::class)
class PlayerPluginTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every method call the plug-in sends to Dart, in order, for checks on method names and
     * arguments.
     */
    private val dartCalls = mutableListOf<MethodCall>()
    /**
     * How the fake Dart side answers each call; tests swap it so the plug-in sees an error,
     * notImplemented or success.
     */
    private var dartAnswer: (MethodChannel.Result) -> Unit = { it.success(null) }
    /**
     * Recomputed on every read, so it holds the tag's messages logged since the last
     * ShadowLog.clear().
     */
    private val log get() = ShadowLog.getLogsForTag("EvrimexPlayerFactory").map { it.msg }

    @Before
    fun reset() {
        // The sink, the player map and the log outlive a test, so a leftover value here would leak
        // events or players into the next one.
        eventSink = null
        EvrimexViewFactory.playerControls.clear()
        ShadowLog.clear()
    }

    // Starts the app's activity, whose engine gets the plug-in; the test answers as Dart on the plug-in's channel.
    private fun startApp(): Pair<MainActivity, BinaryMessenger> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        // The engine's dart executor is the messenger the plug-in talks through, so a handler set
        // on the same channel name plays Dart's side.
        val messenger = activity.flutterEngine!!.dartExecutor
        MethodChannel(messenger, "evrimex.flutter").setMethodCallHandler { call, result ->
            dartCalls += call
            dartAnswer(result)
        }
        return activity to messenger
    }

    private fun idleUntil(done: () -> Boolean) {
        // Gives the player up to 20 seconds of wall time before the check throws "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling the main looper in 10 ms steps runs player callbacks posted there, and the
            // short sleep lets ExoPlayer's playback thread make progress between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
    }

    // Two seconds of silent 16-bit mono WAV at 8 kHz as a data: URI.
    private fun wavUri(): String {
        // 32000 data bytes at 8000 samples a second, with 2 bytes per sample, gives 16000 bytes a
        // second and so two seconds, which matches the 2000 ms duration checked later.
        val n = 32000
        val b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN)
        // Standard 44-byte WAV header: RIFF size 36 + n, a 16-byte fmt chunk with PCM format 1,
        // one channel, 8000 Hz, byte rate 16000, block align 2, 16 bits per sample, then the data
        // chunk of length n.
        b.put("RIFF".toByteArray()).putInt(36 + n).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(n)
        return "data:audio/wav;base64," + Base64.getEncoder().encodeToString(b.array())
    }

    @Test
    fun factoryStartsPlayerWithListeners() {
        val (activity, _) = startApp()
        val factory = activity.flutterEngine!!.plugins.platformViewRegistry.factories["evrimex.flutter/player"]!!
        // startTime is in seconds: 1 leads to the position of 1000 ms awaited below.
        val view = factory.create(activity, 7, mapOf("url" to wavUri(), "startTime" to 1))
        // The factory stores the player under the view id it was given, and the platform view
        // returns that same object.
        val player = EvrimexViewFactory.playerControls[7]!!
        assertSame(player, view.getView())
        assertTrue(log.contains("Creating video renderers with software decoder only"))
        // Both conditions are needed because the log line comes from a listener while the state is
        // read from the player, and either can come first.
        idleUntil { log.any { it.startsWith("Player ready") } && player.exoPlayer!!.playbackState == Player.STATE_READY }
        idleUntil { player.exoPlayer!!.currentPosition == 1000L }
        assertTrue(log.contains("Player ready, duration: 2000"))
        // The first call Dart receives carries the state "buffering".
        assertEquals("buffering", (dartCalls.first().arguments as Map<*, *>)["state"])
        view.dispose()
    }

    @Test
    fun selectorKeepsSoftwareDecoders() {
        // One decoder with the c2.android name and two with vendor OMX names are registered for
        // AVC, and the selector must keep only the first.
        for (name in listOf("c2.android.avc.decoder", "OMX.vendor.hardware.avc.decoder", "OMX.qcom.video.decoder.avc")) {
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 320, 240))
                    .setColorFormats(intArrayOf(COLOR_FormatYUV420Flexible)).build()).build())
        }
        // MediaCodecUtil caches decoder lists per MIME type, so the cache is cleared to make the
        // codecs just added visible.
        MediaCodecUtil.clearDecoderInfoCache()
        val names = SoftwareDecoderSelector().getDecoderInfos("video/avc", true, false).map { it.name }
        assertEquals(listOf("c2.android.avc.decoder"), names)
        assertTrue(log.contains("Found 1 software decoders for video/avc"))
    }

    @Test
    fun playbackEventsReachDart() {
        val (_, messenger) = startApp()
        val events = mutableListOf<Any?>()
        // After "listen", the plug-in forwards events to this callback; the "cancel" below stops
        // them.
        messenger.send("evrimex.flutter/events", MethodCall("listen", null)) { events += it }
        val exo = ExoPlayer.Builder(context).build()
        val listener = EvrimexViewListener(EvrimexVideoPlayer(context, exo), 7)
        exo.addListener(listener)
        exo.setPlaybackSpeed(1.5f)
        // The listener's callback is posted to the main looper, so the looper is idled before
        // events are read.
        shadowOf(Looper.getMainLooper()).idle()
        val rate = mapOf("method" to "onChangePlaybackRate", "args" to mapOf("viewId" to 7, "rate" to 1.5f))
        // Each event is a map of method name and args, and the rate stays the 1.5f float that was
        // set.
        assertEquals(listOf(listOf(rate)), events)
        messenger.send("evrimex.flutter/events", MethodCall("cancel", null), null)
        exo.setPlaybackSpeed(2f)
        shadowOf(Looper.getMainLooper()).idle()
        // After cancel, the change to 2x is not delivered, so only the first event remains.
        assertEquals(1, events.size)

        dartCalls.clear()
        listOf(Player.STATE_IDLE, Player.STATE_BUFFERING, Player.STATE_READY, Player.STATE_ENDED)
            .forEach { listener.onPlaybackStateChanged(it) }
        // The four ExoPlayer states map to these names in order; READY comes out as "paused" for
        // this player, which was never started.
        assertEquals(listOf("idle", "buffering", "paused", "ended"), dartCalls.map { (it.arguments as Map<*, *>)["state"] })
        assertEquals("onPlaybackStateChanged", dartCalls[0].method)
        exo.release()
    }

    @Test
    fun startPositionSeeksOnceOnReady() {
        val exo = ExoPlayer.Builder(context).build()
        EvrimexViewFactory.playerControls[3] = EvrimexVideoPlayer(context, exo)
        val removed = mutableListOf<Any?>()
        // A dynamic ExoPlayer proxy records each removeListener argument and returns null for
        // every other call.
        val watched = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExoPlayer::class.java),
            InvocationHandler { _, m, a -> if (m.name == "removeListener") removed += a[0]; null }) as ExoPlayer
        // The seek goes to the player registered under view id 3, while the listener removes
        // itself from the proxy; 12 seconds becomes 12000 ms.
        val listener = PlayerEventListener(3, 12, watched)
        listener.onPlaybackStateChanged(Player.STATE_BUFFERING)
        assertEquals(0L, exo.currentPosition)
        // Before READY nothing happens: no seek and no removal.
        assertTrue(removed.isEmpty())
        listener.onPlaybackStateChanged(Player.STATE_READY)
        assertEquals(12000L, exo.currentPosition)
        // On READY the listener seeks once and unregisters, so later READY events cannot seek
        // again.
        assertEquals(listOf(listener), removed)

        val orphan = PlayerEventListener(4, 5, watched)
        // With no player registered under id 4, the listener still removes itself on READY.
        orphan.onPlaybackStateChanged(Player.STATE_READY)
        assertEquals(listOf(listener, orphan), removed)
        exo.release()
    }

    @Test
    fun playbackIsLogged() {
        val exo = ExoPlayer.Builder(context).build()
        // Both logging listeners must produce identical lines, and the log is cleared between
        // them.
        for (listener in listOf(PlaybackLogListener(exo), PlaybackLogListenerAlt(exo))) {
            ShadowLog.clear()
            listener.onPlaybackStateChanged(Player.STATE_READY)
            // Code 4003 adds the decoding line after the message, while 2001 logs the message
            // alone.
            listener.onPlayerError(PlaybackException("bad frame", null, 4003))
            listener.onPlayerError(PlaybackException("no source", null, 2001))
            assertEquals(listOf("Player ready, duration: ${exo.duration}", "ExoPlayer error: bad frame",
                "Decoding error detected, this might be a secure path issue", "ExoPlayer error: no source"), log)
        }
        exo.release()
    }

    @Test
    fun channelResultsAreLogged() {
        startApp()
        // Null arguments create a player with no URL, which is enough for the control buttons and
        // dispose.
        val view = EvrimexViewFactory.create(context, 5, null)
        val fullscreen = (view.getView() as EvrimexVideoPlayer).binding.viewControl.evrimexFullscreen
        ShadowLog.clear()
        dartAnswer = { it.error("E1", "denied", null) }
        // Each click flips the state sent to Dart (true, false, true) whatever the previous answer
        // was, and each kind of result gets its own log line.
        fullscreen.performClick()
        dartAnswer = { it.notImplemented() }
        fullscreen.performClick()
        dartAnswer = { it.success(null) }
        fullscreen.performClick()
        assertEquals(listOf("setFullscreen error: E1 denied", "setFullscreen not implemented",
            "setFullscreen success for viewId=5, newState=true"), log)
        assertEquals(listOf(true, false, true).map { mapOf("viewId" to 5, "isFullscreen" to it) }, dartCalls.map { it.arguments })

        dartAnswer = { it.error("E2", "gone", null) }
        // Dispose drops the player from the map, clears its ExoPlayer and sends "dispose" with the
        // view id; the error reply is only logged.
        view.dispose()
        assertNull(EvrimexViewFactory.playerControls[5])
        assertNull((view.getView() as EvrimexVideoPlayer).exoPlayer)
        assertEquals("dispose", dartCalls.last().method)
        assertEquals(mapOf("viewId" to 5), dartCalls.last().arguments)
        assertEquals("Error during dispose: E2 - gone", log.last())
    }

    @Test
    fun layoutsInflateWithTheirIds() {
        val inflater = LayoutInflater.from(context)
        val player = ViewKinesopePlayerBinding.inflate(inflater, FrameLayout(context))
        assertEquals(R.id.view_exoplayer, player.viewExoplayer.id)
        assertEquals(R.id.evrimex_seek_view, player.evrimexSeekView.id)
        assertEquals(R.id.settings_menu, player.settingsMenu.id)
        assertEquals(R.id.evrimex_progress, player.viewControl.evrimexProgress.id)
        assertEquals(R.id.evrimex_buffering, player.viewBuffering.evrimexBuffering.id)
        assertEquals(R.id.cav_right, ViewEvrimexSeekViewBinding.inflate(inflater).cavRight.id)
        assertEquals(R.id.parameter_options_ll, ViewSettingsBinding.inflate(inflater).parameterOptionsLl.id)
        assertEquals(R.id.selected_iv, ViewSettingsOptionBinding.inflate(inflater).selectedIv.id)
        assertEquals(R.id.forward_iv, ViewSettingsParameterBinding.inflate(inflater).forwardIv.id)
        assertEquals(R.id.evrimex_control, ViewEvrimexPlayerControlBinding.inflate(inflater).root.id)
        assertEquals(R.id.settings_menu_fl, ViewSettingsBinding.inflate(inflater).root.id)
        assertEquals(R.id.option_speed_cl, ViewSettingsParameterBinding.inflate(inflater).root.id)

        // bind throws NullPointerException naming the required child ID when the given view lacks
        // it.
        val e = assertThrows(NullPointerException::class.java) { ViewEvrimexBufferingBinding.bind(FrameLayout(context)) }
        assertEquals("Missing required view with ID: net.jalbedex.jalbedex_flutter:id/evrimex_buffering", e.message)
    }

    @Test
    fun analyticsMessagesRoundTrip() {
        val device = Device.newBuilder().setOS("Android").setOSVersion("15").setScreenWidth(1080).setScreenHeight(2400).build()
        // Serialising to bytes and parsing back must give an equal message.
        assertEquals(device, Device.parseFrom(device.toByteArray()))
        val native = Native.newBuilder().setEvent("play").setValue(1.5f).setVideo(Video.getDefaultInstance())
            .setDevice(device).setEventTime(42).build()
        val back = Native.parseFrom(native.toByteArray())
        assertEquals(native, back)
        // In protobuf, a message field counts as present once it is set, even to the default
        // instance; the player field was never set.
        assertTrue(back.hasVideo())
        assertFalse(back.hasPlayer())
        assertEquals(2400, back.device.screenHeight)
    }
}
