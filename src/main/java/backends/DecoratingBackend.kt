/*
 * Returns a decorated copy; the original event's metadata map is left unchanged.
 */
package backends

import events.TransportEvent

// A backend that adds its own metadata to every event it is to send.
class DecoratingBackend(private val metadata: Map<String, String>) {
    fun decorate(event: TransportEvent): TransportEvent {
        val builder = event.toBuilder()
        // An existing entry with the same name is overwritten.
        for ((name, value) in metadata) builder.addMetadata(name, value)
        return builder.build()
    }
}
