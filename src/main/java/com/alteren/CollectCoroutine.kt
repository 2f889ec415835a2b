/*
 * Adapts a FlowCollector into a suspend lambda that emits each received value.
 */
package com.alteren

import kotlinx.coroutines.flow.FlowCollector

fun collectValue(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { value ->
    collector.emit(value)
}
