/*
 * Serializes updates to a shared value under a mutex. A caller's transform is applied to the value
 * in dataHolder. A different result is passed to migration and then stored. Once the initializer
 * flag is set, every update is refused.
 */
package com.alteren

import kotlinx.coroutines.sync.Mutex

class DataStoreUpdater(
    val store: Mutex,
    val initializer: SharedFlagState,
    val dataHolder: StateHolder2,
    val migration: Migration
) {
    suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? {
        val mutexValue = store

        // lock suspends while another updater holds the mutex; unlock sits in finally, so a
        // throwing transform, migrate or state check still releases it.
        mutexValue.lock()
        try {
            // Updates are rejected once initialization has completed.
            if (initializer.value) {
                throw IllegalStateException(
                        "InitializerApi.updateData should not be called after initialization is complete."
                )
            }
            val currentDataHolder: StateHolder2 = dataHolder

            val initialData = currentDataHolder.value
            val transformedData = transform(initialData)

            // Compared with equals: a transform that returns an equal value skips both migrate and
            // the write, and the current value is returned unchanged.
            if (transformedData != currentDataHolder.value) {
                // migrate runs before the value is stored, so if it throws, the holder keeps its
                // previous value.
                migration.migrate(transformedData)
                currentDataHolder.value = transformedData
            }

            return currentDataHolder.value
        } finally {
            mutexValue.unlock(null)
        }
    }
}
