package com.alteren

/**
 * The session state of a RegistryEntry: the session id it is on, the id under which its files
 * are kept ([pendingId], null when it has none yet) and the store of those files.
 */
class RegistryState(val fileStore: SessionFileStore) {
    var currentSessionId: String? = null
    var pendingId: String? = null
}
