// Stand-in for Flutter's MethodChannel: calls go in-process to the handler set on the same name of the messenger.
package io.flutter.plugin.common

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    fun interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }

    // Replies travel as Flutter's envelopes: [value] for success, [code, message, details] for an error, null for none.
    fun setMethodCallHandler(handler: MethodCallHandler?) = messenger.setMessageHandler(name, handler?.let {
        BinaryMessenger.BinaryMessageHandler { message, reply ->
            it.onMethodCall(message as MethodCall, object : Result {
                override fun success(result: Any?) = reply.reply(listOf(result))
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                    reply.reply(listOf(errorCode, errorMessage, errorDetails))
                override fun notImplemented() = reply.reply(null)
            })
        }
    })

    @JvmOverloads
    fun invokeMethod(method: String, arguments: Any?, callback: Result? = null) =
        messenger.send(name, MethodCall(method, arguments), callback?.let {
            BinaryMessenger.BinaryReply { reply ->
                val envelope = reply as List<*>?
                when {
                    envelope == null -> it.notImplemented()
                    envelope.size == 1 -> it.success(envelope[0])
                    else -> it.error(envelope[0] as String, envelope[1] as String?, envelope[2])
                }
            }
        })
}
