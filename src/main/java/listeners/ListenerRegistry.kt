/*
 * Collects analytics event flags per listener. send adds the flag to every entry not yet released
 * and marks it as due a finished callback.
 */
package listeners

import androidx.media3.common.FlagSet
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import java.util.concurrent.CopyOnWriteArraySet

// One listener with the event flags it got since its last finished callback.
class ListenerEntry(val listener: AnalyticsListener) {
    var released = false
    var pendingFinish = false
    val flags = FlagSet.Builder()
}

class ListenerRegistry {
    /**
     * A copy-on-write set lets send iterate over a snapshot while entries are added or removed on
     * another thread.
     */
    val holders = CopyOnWriteArraySet<ListenerEntry>()
    var finishedEvent: ListenerSet.IterationFinishedEvent<AnalyticsListener>? = null
    var released = false

    fun send(eventFlag: Int) {
        for (entry in holders) {
            if (!entry.released) {
                entry.flags.add(eventFlag)
                entry.pendingFinish = true
            }
        }
    }
}
