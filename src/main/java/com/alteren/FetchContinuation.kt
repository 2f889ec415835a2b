/*
 * Runs the block on the collector inside a coroutineScope, so fetch returns only after it and all
 * its children complete.
 */
package com.alteren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun fetch(
    debounce: suspend CoroutineScope.(FlowCollector<Any?>) -> Unit,
    value: FlowCollector<Any?>,
) {
    coroutineScope {
        debounce(this, value)
    }
}
