/*
 * Tests the local event store and the upload and scheduling jobs built on it, running on
 * Robolectric's Android environment. The store loads batches by backend and priority. Sent rows
 * are deleted, dropped events are counted per log source, and events are scheduled through a
 * registry of backends. Each test writes through LocalEventStore.persist or
 * EventScheduler.schedule. It then checks the result with loadBatch or with raw SQL on the store's
 * database. The batch cap of three set on the shared store is what lets the first test show how a
 * batch is filled.
 */
package transport

import app.callbacks.TaggedDispatcher
import backends.DecoratingBackend
import callbacks.ScheduleCallback
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import events.TransportEvent
import java.util.logging.Handler
import java.util.logging.LogRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.LocalEventStore
import scheduling.EventScheduler
import scheduling.EventUploader

@RunWith(RobolectricTestRunner::class)
class TransportJobsTest {
    /**
     * A new store is built for each test instance on Robolectric's application context, and
     * emptyStoreYieldsEmptyBatch counts on it holding no rows from other tests.
     */
    private val store = LocalEventStore(RuntimeEnvironment.getApplication(), LocalEventStore.Config(loadBatchSize = 3))

    /**
     * Every event built with this helper goes to the "cct" backend; the "other" and "missing"
     * cases build a SendContext directly to use a different backend.
     */
    private fun context(priority: Priority) = SendContext.builder().setBackendName("cct").also { it.priority = priority }.build()

    private fun event(source: String, vararg metadata: Pair<String, String>) =
        TransportEvent(source, source.toByteArray(), mapOf(*metadata))

    /**
     * Raw SQL goes around the store's own API, so a test can see how many rows a table really
     * holds.
     */
    private fun count(table: String) = store.getDatabase().rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun loadsRequestedPriorityFirstThenFillsUpWithMetadata() {
        store.persist(context(Priority.VERY_LOW), event("low"))
        store.persist(context(Priority.DEFAULT), event("default-old"))
        store.persist(context(Priority.DEFAULT), event("default-new", "k" to "v", "k2" to "v2"))
        store.persist(context(Priority.HIGHEST), event("high-old", "a" to "1"))
        store.persist(context(Priority.HIGHEST), event("high-new"))
        store.persist(SendContext("other", Priority.HIGHEST, null), event("elsewhere"))

        // With the cap of 3, both HIGHEST cct rows come first, newest first. The last slot goes to
        // default-new, the newest of the remaining cct rows. low, default-old and the "other"
        // backend's row are left out.
        val batch = store.loadBatch(context(Priority.HIGHEST))

        assertEquals(listOf("high-new", "high-old", "default-new"), batch.map { it.event.source })
        assertEquals(listOf(Priority.HIGHEST, Priority.HIGHEST, Priority.DEFAULT), batch.map { it.sendContext.priority })
        assertEquals(emptyMap<String, String>(), batch[0].event.metadata)
        assertEquals("high-new", String(batch[0].event.payload))
        assertEquals(mapOf("a" to "1"), batch[1].event.metadata)
        assertEquals(mapOf("k" to "v", "k2" to "v2"), batch[2].event.metadata)
    }

    @Test
    fun emptyStoreYieldsEmptyBatch() {
        assertEquals(emptyList<Any>(), store.loadBatch(context(Priority.DEFAULT)))
    }

    @Test
    fun removeSentDeletesGivenIdsAndNothingForAnEmptyList() {
        val keep = store.persist(context(Priority.DEFAULT), event("keep", "m" to "1"))
        val sent = store.persist(context(Priority.DEFAULT), event("sent", "m" to "2"))
        // persist returns the row id that removeSent takes, and the one store serves as both
        // constructor arguments.
        val uploader = EventUploader(store, store)

        uploader.removeSent(emptyList())
        assertEquals(2, count("events"))
        uploader.removeSent(listOf(sent))

        assertEquals(listOf(keep), store.loadBatch(context(Priority.DEFAULT)).map { it.id })
        // A tag-3 dispatch handed a list of strings instead of ids fails with ClassCastException,
        // and the one remaining row stays in the table.
        assertThrows(ClassCastException::class.java) { TaggedDispatcher(3, uploader, listOf("0) OR (1=1")).execute() }
        assertEquals(1, count("events"))
    }

    @Test
    fun recordDroppedCountsPerLogSource() {
        val uploader = EventUploader(store, store)
        // Counts add up per source. a gets 2 and then 3, so 5, and b stays at 5; every row carries
        // the INVALID_PAYLOD reason.
        uploader.recordDropped(hashMapOf("a" to 2, "b" to 5))
        uploader.recordDropped(hashMapOf("a" to 3))

        val rows = store.getDatabase().rawQuery(
            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY log_source", null
        ).use { c -> generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getInt(1), c.getLong(2)) else null }.toList() }
        val reason = LogEventDropped.Reason.INVALID_PAYLOD.number
        assertEquals(listOf(Triple("a", reason, 5L), Triple("b", reason, 5L)), rows)
    }

    @Test
    fun schedulesThroughRegisteredBackendAndDropsForUnknownOne() {
        val warnings = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { warnings.add(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        // The logger is static, so the handler is removed in finally; otherwise it would keep
        // collecting warnings in later tests.
        EventScheduler.logger.addHandler(handler)
        try {
            // The executor runs each task at once on the calling thread, so schedule has stored,
            // logged and called back before the assertions run.
            val scheduler = EventScheduler({ it.run() }, store)
            scheduler.backendRegistry["cct"] = DecoratingBackend(mapOf("sdk" to "35"))
            val results = mutableListOf<Exception?>()
            val callback = ScheduleCallback { results += it }

            scheduler.schedule(context(Priority.DEFAULT), event("e", "m" to "1"), callback)
            // No backend is registered under "missing", so this event is not stored and only one
            // row remains. A warning is logged, and the callback gets an IllegalArgumentException,
            // while the first call got null.
            scheduler.schedule(SendContext("missing", Priority.DEFAULT, null), event("lost"), callback)

            val batch = store.loadBatch(context(Priority.DEFAULT))
            assertEquals(listOf(mapOf("m" to "1", "sdk" to "35")), batch.map { it.event.metadata })
            assertEquals(1, count("events"))
            assertTrue(warnings.contains("Transport backend 'missing' is not registered"))
            assertEquals(null, results[0])
            assertEquals("Transport backend 'missing' is not registered", (results[1] as IllegalArgumentException).message)
        } finally {
            EventScheduler.logger.removeHandler(handler)
        }
    }
}
