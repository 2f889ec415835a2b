package com.alteren

/**
 * Sends its collected change notifications when posted (MultiTask kind 27).
 */
interface DeferredNotifier {
    fun notifyChanges()
}
