/*
 * Stores transport events in SQLite and reads them back per send context. persist writes an event
 * row and its metadata rows together. loadEvents selects rows by backend, priority and encoded
 * extras. recordLogEventDropped keeps one running count per log source and reason. Every operation
 * goes through the private transaction helper, so a failure inside rolls back all of its writes.
 */
package persistence

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement
import android.util.Base64
import app.callbacks.TaggedDispatcher
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import events.TransportEvent
import store.EventStore
import synchronization.CriticalSection
import transport.SendContext

// The SQLite event store: events with their metadata, and the counts of dropped events per log source and reason.
class LocalEventStore(context: Context, val config: Config = Config()) :
    SQLiteOpenHelper(context, "events.db", null, 1), EventStore {

    data class Config(val loadBatchSize: Int = 200)

    /**
     * SQLite leaves foreign keys off on each new connection. Turning them on at every open is what
     * lets ON DELETE CASCADE remove metadata rows together with their event.
     */
    override fun onConfigure(db: SQLiteDatabase) = db.setForeignKeyConstraintsEnabled(true)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL," +
                " extras TEXT, source TEXT NOT NULL, payload BLOB NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL" +
                " REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)"
        )
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL)")
    }

    /**
     * onCreate runs only when the database file is first created and the version stays 1, so
     * existing databases keep the tables they were created with.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun getDatabase(): SQLiteDatabase = writableDatabase

    /**
     * The section runs inside one transaction. Its result is returned, and an exception thrown
     * from it rolls everything back.
     */
    override fun runGuarded(section: CriticalSection): Any? = transaction { section.execute() }

    fun persist(context: SendContext, event: TransportEvent): Long = transaction { db ->
        val values = ContentValues()
        values.put("backend_name", context.backendName)
        // Priority is stored as its ordinal, so reordering the enum changes what stored rows mean.
        values.put("priority", context.priority.ordinal)
        values.put("extras", encode(context.extras))
        values.put("source", event.source)
        values.put("payload", event.payload)
        // insertOrThrow throws instead of returning -1, so a failed insert aborts the transaction
        // and no metadata gets a bad event_id.
        val id = db.insertOrThrow("events", null, values)
        for ((name, value) in event.metadata) {
            val entry = ContentValues()
            entry.put("event_id", id)
            entry.put("name", name)
            entry.put("value", value)
            db.insertOrThrow("event_metadata", null, entry)
        }
        id
    }

    // The next batch for this context: its own priority first, the others fill up to loadBatchSize.
    @Suppress("UNCHECKED_CAST")
    fun loadBatch(context: SendContext): List<PersistedEvent> =
        transaction { TaggedDispatcher(0, this, context).apply(it) } as List<PersistedEvent>

    // Events of one context, newest first, at most limit of them.
    fun loadEvents(db: SQLiteDatabase, context: SendContext, limit: Int): ArrayList<PersistedEvent> {
        val extras = encode(context.extras)
        val events = ArrayList<PersistedEvent>()
        // SQL = never matches NULL, so null extras need IS NULL, and listOfNotNull drops the null
        // so the arguments match the placeholders: two with no extras, three with extras. _id DESC
        // with the limit keeps the newest rows.
        db.query(
            "events", arrayOf("_id", "source", "payload"),
            "backend_name = ? AND priority = ? AND " + if (extras == null) "extras IS NULL" else "extras = ?",
            listOfNotNull(context.backendName, context.priority.ordinal.toString(), extras).toTypedArray(),
            null, null, "_id DESC", limit.toString()
        ).use { while (it.moveToNext()) events.add(PersistedEvent(it.getLong(0), context, TransportEvent(it.getString(1), it.getBlob(2)))) }
        return events
    }

    fun recordLogEventDropped(count: Long, reason: LogEventDropped.Reason, logSource: String?) {
        transaction { db ->
            val update = db.compileStatement(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source IS ? AND reason = ?"
            )
            // IS lets a null log_source match the null row. When no row changes, the pair has no
            // row yet, so one is inserted; for example, adding 3 and then 4 leaves one row holding
            // 7.
            if (update.bindAll(count, logSource, reason.number.toLong()).executeUpdateDelete() == 0) {
                db.compileStatement("INSERT INTO log_event_dropped (events_dropped_count, log_source, reason) VALUES (?, ?, ?)")
                    .bindAll(count, logSource, reason.number.toLong()).executeInsert()
            }
        }
    }

    /**
     * setTransactionSuccessful runs only if block returns normally. endTransaction always runs,
     * committing on success and otherwise rolling back while the exception propagates.
     */
    private inline fun <T> transaction(block: (SQLiteDatabase) -> T): T {
        val db = getDatabase()
        db.beginTransaction()
        try {
            return block(db).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    private fun SQLiteStatement.bindAll(vararg args: Any?) = apply {
        // Binds by position from 1. Null binds NULL and Long binds an integer; anything else is
        // bound as its toString text.
        args.forEachIndexed { i, arg -> if (arg == null) bindNull(i + 1) else if (arg is Long) bindLong(i + 1, arg) else bindString(i + 1, arg.toString()) }
    }

    /**
     * NO_WRAP keeps the Base64 on one line, so equal bytes give equal text for the lookups in
     * loadEvents. Null stays null.
     */
    private fun encode(extras: ByteArray?) = extras?.let { Base64.encodeToString(it, Base64.NO_WRAP) }

    companion object {
        /**
         * Builds an IN list such as (1,2,3). Each item must be a Number or the cast throws, and an
         * empty input gives ().
         */
        @JvmStatic
        fun toInClause(ids: Iterable<*>): String = ids.joinToString(",", "(", ")") { (it as Number).toLong().toString() }
    }
}
