package com.alteren

import androidx.collection.ArrayMap

/**
 * The token requests in flight of Firebase Messaging's request deduplicator (a private map there),
 * by sender key; a finished request is removed under the holder's lock.
 */
class PendingRequests(@JvmField val requests: MutableMap<String, Any?> = ArrayMap())
