/*
 * A builder assembles the context; priority defaults to DEFAULT and extras default to null.
 */
package transport

import com.google.android.datatransport.Priority
import events.EventDestination

// A backend, a priority and the backend's extras: the events sent together.
class SendContext(override val backendName: String, val priority: Priority, val extras: ByteArray?) : EventDestination {
    class Builder {
        private var name: String? = null
        var priority: Priority = Priority.DEFAULT
        var extras: ByteArray? = null

        /**
         * Returns the same builder so that calls can be chained.
         */
        fun setBackendName(name: String) = apply { this.name = name }

        /**
         * name!! throws NullPointerException when setBackendName was never called.
         */
        fun build() = SendContext(name!!, priority, extras)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
