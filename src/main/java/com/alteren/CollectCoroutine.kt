package com.alteren

/**
 * Returns a suspending lambda that forwards each received value to collector.emit.
 */
fun collectValue(collector: ValueCollector): suspend (Any?) -> Unit = { value ->
    collector.emit(value)
}
