package com.alteren

/**
 * A fragment transaction that BaseActivity could not commit while in the background, replayed in
 * onResume. kind is one of BaseActivity's *_CACHED_TYPE values.
 */
class CachedTransaction(val kind: Int) {
    var fragment: ModelFragment<*>? = null
    var tag: String? = null
}
