/*
 * Applies a suspending transformer to the first three or first two entries of an argument array
 * and emits its single result to a flow collector. Extra entries are ignored, and a shorter array
 * throws ArrayIndexOutOfBoundsException before anything is emitted.
 */
package com.alteren

import kotlinx.coroutines.flow.FlowCollector

class SuspendTripleAdapter {
    suspend fun collectTransformed(
        collector: FlowCollector<Any?>,
        args: Array<Any?>,
        transformer: suspend (Any?, Any?, Any?) -> Any?,
    ) {
        collector.emit(
            transformer(
                args[0],
                args[1],
                args[2],
            )
        )
    }

    suspend fun collectTransformed(
        collector: FlowCollector<Any?>,
        args: Array<Any?>,
        transformer: suspend (Any?, Any?) -> Any?,
    ) {
        val result = transformer(args[0], args[1])
        collector.emit(result)
    }
}
