/*
 * Connects the Flutter engine to native player views. Attaching sets the shared method channel,
 * keeps the event channel's sink in eventSink only between Dart's listen and cancel, and registers
 * the factory that creates one view per player. Disposing a view frees its player, drops it from
 * the factory's map and tells Dart which view went away.
 */
package evrimex.flutter

import android.view.View
import io.evrimex.sdk.player.EvrimexVideoPlayer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

// The sink of the plug-in's event channel while Dart listens.
var eventSink: EventChannel.EventSink? = null

@androidx.media3.common.util.UnstableApi
class EvrimexPlayerPlugin : FlutterPlugin {
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        FullscreenHelper.channel = MethodChannel(binding.binaryMessenger, "evrimex.flutter")
        EventChannel(binding.binaryMessenger, "evrimex.flutter/events").setStreamHandler(
            object : EventChannel.StreamHandler {
                override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
                    eventSink = events
                }

                override fun onCancel(arguments: Any?) {
                    eventSink = null
                }
            })
        binding.platformViewRegistry.registerViewFactory("evrimex.flutter/player", EvrimexViewFactory)
    }
}

// A player's platform view: on dispose the player is released, dropped and Dart is told.
@androidx.media3.common.util.UnstableApi
class EvrimexPlatformView(private val viewId: Int, private val player: EvrimexVideoPlayer) : PlatformView {
    override fun getView(): View = player

    override fun dispose() {
        player.release()
        EvrimexViewFactory.playerControls.remove(viewId)
        // The message is sent only when attaching has set a channel; before that the call is
        // skipped.
        FullscreenHelper.channel?.invokeMethod("dispose", mapOf("viewId" to viewId), DisposeCallback(0))
    }
}
