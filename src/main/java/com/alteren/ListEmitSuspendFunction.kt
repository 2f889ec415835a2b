package com.alteren

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend function that passes [items] to [emitAll] together with the given scope.
 */
internal class ListEmitSuspendFunction(@JvmField val items: List<Any?>) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<Any?>) {
        // The list instance given at construction is passed on every call.
        emitAll(items, scope)
    }
}
