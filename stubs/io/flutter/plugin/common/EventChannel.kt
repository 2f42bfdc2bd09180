// Stand-in for Flutter's EventChannel: Dart's "listen"/"cancel" calls reach the stream handler, events go back through the listen call's reply.
package io.flutter.plugin.common

class EventChannel(private val messenger: BinaryMessenger, private val name: String) {
    /**
     * Flutter's sink also has error and endOfStream, and sends events as separate messages, not as
     * replies.
     */
    interface EventSink { fun success(event: Any?) }

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink)
        fun onCancel(arguments: Any?)
    }

    fun setStreamHandler(handler: StreamHandler?) = messenger.setMessageHandler(name, handler?.let {
        BinaryMessenger.BinaryMessageHandler { message, reply ->
            val call = message as MethodCall
            when (call.method) {
                "listen" -> it.onListen(call.arguments, object : EventSink {
                    override fun success(event: Any?) = reply.reply(listOf(event))
                })
                "cancel" -> it.onCancel(call.arguments)
            }
        }
    })
}
