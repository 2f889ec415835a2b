package com.alteren

/**
 * FlowCollectRunner's main-thread steps on its LiveDataHolder: start registers the observer.
 */
class StateCollector(val state: LiveDataHolder, val observer: ScopeObserver) {
    fun start() {
        state.observeForever(observer)
    }

    /** The step run before waiting; the observer is already registered, so it does nothing. */
    fun finish() {
    }
}
