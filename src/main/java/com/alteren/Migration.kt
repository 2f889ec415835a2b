package com.alteren

/**
 * Where a DataStoreUpdater writes data that its transform changed while the store is being
 * initialized (datastore's own write of that data is internal).
 */
interface Migration {
    suspend fun migrate(data: Any?)
}
