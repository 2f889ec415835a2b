package com.alteren

import kotlinx.coroutines.flow.FlowCollector

/** Emits the items into the collector, in order (the flow of a list: ListEmitSuspendFunction). */
internal suspend fun emitAll(items: List<Any?>, collector: FlowCollector<Any?>) {
    for (item in items) {
        collector.emit(item)
    }
}
