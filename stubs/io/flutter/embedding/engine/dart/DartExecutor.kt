// Stand-in for Flutter's DartExecutor: the engine's messenger, keeping one handler per channel name.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger

class DartExecutor : BinaryMessenger {
    private val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()
    val binaryMessenger: BinaryMessenger get() = this
    var isExecutingDart = false
        private set

    /**
     * Flutter's version takes a DartEntrypoint and starts that isolate; this one only sets the
     * flag.
     */
    fun executeDartEntrypoint() { isExecutingDart = true }

    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    // Before Dart runs, the engine drops the message; without a handler the caller gets the empty reply (not implemented).
    override fun send(channel: String, message: Any?, callback: BinaryMessenger.BinaryReply?) {
        if (!isExecutingDart) return
        val handler = handlers[channel] ?: return callback?.reply(null) ?: Unit
        handler.onMessage(message) { callback?.reply(it) }
    }
}
