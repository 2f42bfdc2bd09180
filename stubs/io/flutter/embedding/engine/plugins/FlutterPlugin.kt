// Stand-in for Flutter's FlutterPlugin and the engine's plug-in registry, which attaches each added plug-in at once.
package io.flutter.embedding.engine.plugins

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewRegistry

interface FlutterPlugin {
    class FlutterPluginBinding(
        val binaryMessenger: BinaryMessenger,
        val platformViewRegistry: PlatformViewRegistry
    )

    fun onAttachedToEngine(binding: FlutterPluginBinding)
}

class PluginRegistry(private val messenger: BinaryMessenger) {
    val platformViewRegistry = PlatformViewRegistry()

    /**
     * Flutter ignores a plugin class that was already added; this stub attaches it again.
     */
    fun add(plugin: FlutterPlugin) = plugin.onAttachedToEngine(
        FlutterPlugin.FlutterPluginBinding(messenger, platformViewRegistry)
    )
}
