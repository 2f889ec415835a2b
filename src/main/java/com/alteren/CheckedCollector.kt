package com.alteren

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a flow builder's block emits into (kotlinx.coroutines' own SafeCollector is
 * internal): it hands each value to the downstream collector, in the collecting coroutine's
 * context.
 */
class CheckedCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val collectContext: CoroutineContext,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)

    /** Nothing is held between values, so there is nothing to release. */
    fun releaseIntercepted() {
    }
}
