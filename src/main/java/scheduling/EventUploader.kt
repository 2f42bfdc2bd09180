/*
 * Both operations run as TaggedDispatcher sections under a store's guard: tag 3 over the sent ids
 * in eventStore, tag 4 over the per-source counts in metricsCounter.
 */
package scheduling

import app.callbacks.TaggedDispatcher
import store.EventStore

// After an upload: deletes the events that were sent and counts the dropped ones per log source.
class EventUploader(val eventStore: EventStore, val metricsCounter: EventStore) {
    fun removeSent(ids: Iterable<Long>) = eventStore.runGuarded(TaggedDispatcher(3, this, ids))

    fun recordDropped(counts: HashMap<String, Int>) = metricsCounter.runGuarded(TaggedDispatcher(4, this, counts))
}
