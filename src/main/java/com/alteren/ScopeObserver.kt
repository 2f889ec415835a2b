package com.alteren

import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * The observer that FlowCollectRunner registers on its LiveDataHolder: kind 1 sends each value
 * to the scope, the producer scope of the flow being built.
 */
class ScopeObserver(val kind: Int, val scope: CoroutineScope) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (scope as SendChannel<Any?>).trySend(value)
    }
}
