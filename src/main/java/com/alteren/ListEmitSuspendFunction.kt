package com.alteren

/**
 * Suspend function that passes [items] to [emitAll] together with the given scope.
 */
internal class ListEmitSuspendFunction(@JvmField val items: List<Any?>) : suspend (SuspendScope) -> Unit {
    override suspend fun invoke(scope: SuspendScope) {
        // The list instance given at construction is passed on every call.
        emitAll(items, scope)
    }
}
