/*
 * Each request becomes a DispatchRunnable holding this scheduler, the destination, the callback
 * and the event; the executor runs it, and it reaches the backends and the guard through this
 * instance.
 */
package scheduling

import callbacks.ScheduleCallback
import events.EventDestination
import events.TransportEvent
import java.util.concurrent.Executor
import java.util.logging.Logger

// Schedules events on its executor: the backend named by the destination decorates them, the guard stores them.
class EventScheduler(private val executor: Executor, val guard: Any) {
    val backendRegistry = HashMap<String, Any>()

    fun schedule(destination: EventDestination, event: TransportEvent, callback: ScheduleCallback) =
        executor.execute(DispatchRunnable(this, destination, callback, event))

    companion object {
        // One logger for all schedulers, named after the class.
        @JvmField
        val logger: Logger = Logger.getLogger(EventScheduler::class.java.name)
    }
}
