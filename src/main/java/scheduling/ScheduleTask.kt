/*
 * Casts the scheduler's guard to a LocalEventStore and the destination to a SendContext before
 * persisting, so both must be those types or execute throws ClassCastException.
 */
package scheduling

import events.EventDestination
import events.TransportEvent
import persistence.LocalEventStore
import synchronization.CriticalSection
import transport.SendContext

// Run under the scheduler's guard: stores the event for its destination and returns its id.
class ScheduleTask(
    val scheduler: EventScheduler,
    val destination: EventDestination,
    val event: TransportEvent,
    kind: Int,
) : CriticalSection {
    override fun execute(): Any? = (scheduler.guard as LocalEventStore).persist(destination as SendContext, event)
}
