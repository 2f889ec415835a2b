package com.alteren

import java.util.concurrent.ConcurrentHashMap

/** The registries, by name, that SessionMarkerWriter tells of each new session. */
object SessionRegistry {
    val entries: MutableMap<String, RegistryEntry> = ConcurrentHashMap()

    /** The registries registered now. */
    suspend fun loadEntries(): Map<String, RegistryEntry> = HashMap(entries)
}
