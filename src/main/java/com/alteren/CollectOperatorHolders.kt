package com.alteren

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

// Holders for the kotlinx.coroutines flow internals that CollectOperator's kinds use
// (DistinctFlowImpl, Ref holders, the NULL symbol, defaultAreEquivalent, threadContextElements,
// withContextUndispatched, UndispatchedContextCollector's emit reference): just the members those
// lines use, on the public coroutines API.

/** A downstream collector. */
interface ValueCollector {
    suspend fun collect(value: Any?)
}

/** The distinctUntilChanged flow a kind-0 operator collects for. */
interface DistinctFlow

/** The last value seen by distinctUntilChanged (kotlin's Ref.ObjectRef). */
class PreviousValueHolder(@JvmField var value: Any? = NO_VALUE)

/** Whether dropWhile has stopped dropping (kotlin's Ref.BooleanRef). */
class SharedFlagState(@JvmField var value: Boolean = false)

/** Emits into the downstream collector (the emit reference of UndispatchedContextCollector). */
class CollectorEmitter(val collector: ValueCollector, val unused: Any?) {
    suspend fun emit(value: Any?) = collector.collect(value)
}

/** Marks that no value was seen yet. */
@JvmField
val NO_VALUE = Any()

/** The default equivalence of distinctUntilChanged: equals. */
@JvmField
val DEFAULT_EQUIVALENCE: (Any?, Any?) -> Boolean = { old, new -> old == new }

/** What the context's thread-local elements are worked out from; here the context itself. */
fun threadContextOf(context: CoroutineContext): Any = context

/** Emits the value in the given context. */
suspend fun emitInContext(context: CoroutineContext, value: Any?, state: Any?, emitter: CollectorEmitter) {
    withContext(context) { emitter.emit(value) }
}
