package com.alteren

/**
 * FlowCollectRunner's last main-thread step on its LiveDataHolder: report removes the observer.
 */
class ViewStateHolder(val state: LiveDataHolder) {
    fun report(observer: ScopeObserver) {
        state.removeObserver(observer)
    }
}
