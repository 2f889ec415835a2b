package com.alteren

/**
 * Something that applies a deferred update when posted (MultiTask kind 9).
 */
interface DeferredUpdater {
    fun update(force: Boolean)
}
