/*
 * toBuilder copies the metadata map, so additions never reach the source event. The payload array
 * is shared rather than copied.
 */
package events

// An event to send: its log source, payload and metadata.
class TransportEvent(val source: String, val payload: ByteArray, val metadata: Map<String, String> = emptyMap()) {
    fun toBuilder() = Builder(source, payload, LinkedHashMap(metadata))

    class Builder(private val source: String, private val payload: ByteArray, private val metadata: MutableMap<String, String>) {
        // An existing entry with the same name is overwritten.
        fun addMetadata(name: String, value: String) = apply { metadata[name] = value }

        fun build() = TransportEvent(source, payload, metadata)
    }
}
