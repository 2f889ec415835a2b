/*
 * Runs one of three collect strategies, fixed by the secondary constructor used. Each constructor
 * packs its arguments into the untyped owner, state and collector fields, and collect casts them
 * back by kind.
 */
package com.alteren

import kotlin.coroutines.CoroutineContext

/**
 * Forwards values to a downstream collector; [kind] selects how: 0 skips a value equal to the
 * previous one, 1 drops values until the predicate first returns false, any other kind emits
 * through [CollectorEmitter] in the given context.
 */
internal class CollectOperator private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val state: Any?,
    @JvmField val collector: Any?,
) : ValueCollector {

    constructor(owner: DistinctFlow, previous: PreviousValueHolder, collector: ValueCollector) :
        this(0, owner, previous, collector)

    constructor(flag: SharedFlagState, collector: ValueCollector, predicate: suspend (Any?) -> Boolean) :
        this(1, flag, predicate, collector)

    constructor(collector: ValueCollector, context: CoroutineContext) :
        this(2, context, threadContextOf(context), CollectorEmitter(collector, null))

    override suspend fun collect(value: Any?) {
        when (kind) {
            0 -> {
                val previous = state as PreviousValueHolder
                val last = previous.value
                // NO_VALUE means nothing has been seen yet, so the first value is always
                // forwarded. The holder is updated before the downstream call, so it is already
                // current if that call suspends or throws.
                if (last === NO_VALUE || !DEFAULT_EQUIVALENCE(last, value)) {
                    previous.value = value
                    (collector as ValueCollector).collect(value)
                }
            }

            1 -> {
                val sharedFlagSource = owner as SharedFlagState
                // Once the flag is set, every later value goes downstream without running the
                // predicate.
                if (sharedFlagSource.value) {
                    (collector as ValueCollector).collect(value)
                    return
                }

                val predicate = state as suspend (Any?) -> Boolean
                // Example: with predicate x < 3 and values 1, 2, 5, 1, the values 1 and 2 are
                // dropped, 5 sets the flag and is forwarded, and the last 1 passes through the
                // branch above.
                if (!predicate(value)) {
                    sharedFlagSource.value = true
                    (collector as ValueCollector).collect(value)
                }
            }

            else -> emitInContext(owner as CoroutineContext, value, state, collector as CollectorEmitter)
        }
    }
}
