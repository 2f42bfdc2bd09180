/*
 * A stored event together with its id and its send context.
 */
package persistence

import events.TransportEvent
import transport.SendContext

data class PersistedEvent(val id: Long, val sendContext: SendContext, val event: TransportEvent)
