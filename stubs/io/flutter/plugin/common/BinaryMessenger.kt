// Stand-in for Flutter's BinaryMessenger: in-process delivery of messages to the handler set on a channel name.
package io.flutter.plugin.common

/**
 * Flutter's messages are encoded ByteBuffers, not objects.
 */
interface BinaryMessenger {
    fun interface BinaryReply { fun reply(reply: Any?) }
    fun interface BinaryMessageHandler { fun onMessage(message: Any?, reply: BinaryReply) }
    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)
    fun send(channel: String, message: Any?, callback: BinaryReply?)
}
