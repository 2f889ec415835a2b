package com.alteren

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.time.Clock
import javax.inject.Provider

/**
 * The members of datatransport's SQLite event store (SQLiteEventStore) that the store's own
 * callbacks use; most are private or package-private there, so they are reached by reflection.
 */
class EventStore(@JvmField val store: SQLiteEventStore) {
    @JvmField
    val config: StoreConfig = StoreConfig.of(field("config"))

    @JvmField
    val clock: Clock = field("wallClock") as Clock

    @JvmField
    val packageNameProvider: Provider<*> = field("packageName") as Provider<*>

    fun getDatabase(): SQLiteDatabase = call("getDb") as SQLiteDatabase

    fun recordDroppedEvent(count: Long, reason: LogEventDropped.Reason, logSource: String) =
        store.recordLogEventDropped(count, reason, logSource)

    fun recordDropped(count: Long, reason: LogEventDropped.Reason, logSource: String) =
        recordDroppedEvent(count, reason, logSource)

    @Suppress("UNCHECKED_CAST")
    fun loadEvents(db: SQLiteDatabase, context: TransportContext, limit: Int): MutableList<PersistedEvent> =
        call("loadEvents", db, context, limit) as MutableList<PersistedEvent>

    /** The row id of the context's transport_contexts row, or null when it has none. */
    fun findContextId(db: SQLiteDatabase, context: TransportContext): Long? =
        call("getTransportContextId", db, context) as Long?

    /** Runs block on the database in one transaction: committed only when it returns. */
    fun inTransaction(block: ValueMapper): Any? {
        val db = getDatabase()
        db.beginTransaction()
        try {
            val result = block.apply(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    private fun field(name: String): Any? =
        SQLiteEventStore::class.java.getDeclaredField(name).apply { isAccessible = true }.get(store)

    private fun call(name: String, vararg args: Any?): Any? =
        SQLiteEventStore::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
            .apply { isAccessible = true }.invoke(store, *args)

    companion object {
        @JvmField
        val DEFAULT_ENCODING: Encoding = Encoding.of("proto")

        /** The ids of the events as an SQL list, for example "(3,7,9)". */
        @JvmStatic
        fun toInClause(events: Iterable<*>): String =
            SQLiteEventStore::class.java.getDeclaredMethod("toIdList", Iterable::class.java)
                .apply { isAccessible = true }.invoke(null, events) as String
    }
}

/** The limits of datatransport's event store (EventStoreConfig, package-private there). */
class StoreConfig(
    @JvmField val maxStorageSizeBytes: Long,
    @JvmField val loadBatchSize: Int,
    @JvmField val maxBlobByteSizePerRow: Int,
) {
    companion object {
        private val type = Class.forName("com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig")

        /** The library's default limits. */
        @JvmField
        val DEFAULT: StoreConfig = of(type.getDeclaredField("DEFAULT").apply { isAccessible = true }.get(null))

        @JvmStatic
        fun of(config: Any?): StoreConfig {
            fun read(name: String) = type.getDeclaredMethod(name).apply { isAccessible = true }.invoke(config)
            return StoreConfig(
                read("getMaxStorageSizeInBytes") as Long,
                read("getLoadBatchSize") as Int,
                read("getMaxBlobByteSizePerRow") as Int,
            )
        }
    }
}
