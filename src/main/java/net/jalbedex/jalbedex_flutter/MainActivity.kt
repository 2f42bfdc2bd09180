/*
 * Sends the extras of the launch intent and of each later intent to Dart as an
 * "onPushAndroidPayload" call on the "jalbedex/push_notifications" channel. makeFlutterSafe first
 * turns each extra into plain values, recursing through bundles, maps and collections. Nothing is
 * sent without extras or an attached engine, and errors are only printed.
 */
package net.jalbedex.jalbedex_flutter

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodChannel

class MainActivity: FlutterActivity() {
    private val channelName = "jalbedex/push_notifications"
    private fun makeFlutterSafe(value: Any?): Any? {
        // Branch order matters: String matches before CharSequence, and anything unlisted, such as
        // Short, Char or a List that is not an ArrayList, ends as its toString text.
        return when (value) {
            null -> null
            is String, is Boolean, is Int, is Long, is Double -> value
            is Float -> value.toDouble()
            is CharSequence -> value.toString()

            // Bundle
            is Bundle -> {
                val out = mutableMapOf<String, Any?>()
                // Each value is converted recursively, so nested bundles become nested
                // String-keyed maps.
                for (k in value.keySet()) {
                    @Suppress("DEPRECATION")
                    out[k] = makeFlutterSafe(value.get(k))
                }
                out
            }

            // Arrays
            is ArrayList<*> -> value.map { makeFlutterSafe(it) }
            is Array<*> -> value.map { makeFlutterSafe(it) }
            is SparseArray<*> -> (0 until value.size()).map { makeFlutterSafe(value.valueAt(it)) }
            is BooleanArray -> value.toList()
            is IntArray -> value.toList()
            is LongArray -> value.toList()
            is DoubleArray -> value.toList()
            is FloatArray -> value.map { it.toDouble() }
            is ByteArray -> value

            // Maps
            is Map<*, *> -> {
                val out = mutableMapOf<String, Any?>()
                for ((k, v) in value) {
                    // Null keys are dropped; other keys become strings, so two keys with equal
                    // text keep only the later value.
                    if (k == null) continue
                    out[k.toString()] = makeFlutterSafe(v)
                }
                out
            }

            // Fallback: превращаем в строку
            else -> value.toString()
        }
    }

    private fun maybeSendPushFromIntent(intent: Intent?) {
        if (intent == null) return
        try {
            val extras = intent.extras ?: return

            val payload = mutableMapOf<String, Any?>()
            for (key in extras.keySet()) {
                @Suppress("DEPRECATION")
                payload[key] = makeFlutterSafe(extras.get(key))
            }

            // Without an attached engine the payload is dropped silently, with no retry.
            val messenger = flutterEngine?.dartExecutor?.binaryMessenger ?: return
            // The null callback means Dart's reply, or a missing handler, is ignored.
            MethodChannel(messenger, channelName)
                .invokeMethod("onPushAndroidPayload", payload, null)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine?.plugins?.add(evrimex.flutter.EvrimexPlayerPlugin())
    }
    // Dart starts with the activity's start, so the launch push goes once that is complete.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        maybeSendPushFromIntent(intent)
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this one instead of the launch intent.
        setIntent(intent)
        // Обрабатываем пуш даже если апка уже была запущена
        maybeSendPushFromIntent(intent)
    }
}
