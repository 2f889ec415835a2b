package com.alteren

import java.io.IOException

/**
 * SessionMarkerWriter: Records a new session identifier in every registered [Registry].
 *
 * Responsibilities:
 *  - Load all registered Registry instances.
 *  - Create `aqs.<sessionId>` marker files in [RegistryState.fileStore].
 *  - Assign the current session identifier to [RegistryState.currentSessionId].
 */
class SessionMarkerWriter(
    private val sessionId: String,
) {
    /**
     * writeMarkers: Updates the session identifier of all registered Registrys.
     *
     * Flow:
     *  1. Retrieve all registered [Registry] instances via [SessionRegistry.loadEntries].
     *  2. For each Registry whose current session identifier differs:
     *      - Create the `aqs.<sessionId>` marker file in its file store if a pending id is set.
     *      - Update its current session identifier.
     */
    suspend fun writeMarkers() {
        val registrys = SessionRegistry.loadEntries().values
        registrys.forEach { registry ->
            val marker = SessionLabel(sessionId)
            val state = registry.state
            // Locking on state keeps the session check, marker creation and id update from
            // interleaving with other code holding that lock.
            synchronized(state) {
                // Registries already on this session are skipped, so repeat calls do not recreate
                // markers.
                if (state.currentSessionId != sessionId) {
                    val fileStore = state.fileStore
                    state.pendingId?.let { id ->
                        try {
                            val file = fileStore.fileFor(id, "aqs.$sessionId")
                            // If the file already exists, createNewFile returns false without
                            // throwing.
                            file.createNewFile()
                        } catch(t: IOException) {
                            // A marker that cannot be created is skipped.
                        }
                    }
                    // The id is updated even when there is no pending id or the marker could not
                    // be created.
                    state.currentSessionId = sessionId
                }
            }
        }
    }
}
