// Stand-in for Flutter's FlutterEngine (the Flutter engine is a host, not served): holds the in-process messenger.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.PluginRegistry

/**
 * Unlike Flutter's engine, this one loads no native engine.
 */
class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
    val plugins = PluginRegistry(dartExecutor)
}
