package com.alteren

import kotlinx.coroutines.flow.FlowCollector

/** A flow collector that hands each value on to [collector] ([kind] tells the uses apart). */
class ForwardingCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
