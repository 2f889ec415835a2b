/*
 * Runs one suspending step that reads the current value of a StateHolder2, emits it to a
 * FlowCollector and then sets the holder's value to null. The AppUtils.NULL sentinel in the holder
 * is turned into a real null before it is emitted. create builds a fresh copy that shares the same
 * collector and holder, and invoke runs that copy from label 0.
 */
package com.alteren

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector

class ClearStateLambda(
    completion: Continuation<Unit>,
    val collector: FlowCollector<Any?>,
    val state: StateHolder2
) : SuspendBlock(1, completion), Function1<Any?, Any?> {
    var label = 0

    override fun create(completion: Continuation<*>?): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = ClearStateLambda(completion as Continuation<Unit>, collector, state)
        return continuation
    }

    override fun invoke(p1: Any?): Any? = (create(p1 as Continuation<*>) as ClearStateLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 0 starts the emit; label 1 is the re-entry after a suspended emit has resumed.
        when (label) {
            0 -> {
                AppUtils.throwOnFailure(result)
                val current = state.value
                val value = if (current === AppUtils.NULL) null else current
                label = 1
                // Calls the suspending emit with this object as its continuation
                @Suppress("UNCHECKED_CAST")
                val emit = FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
                // If emit suspends, this returns COROUTINE_SUSPENDED and the holder is left
                // untouched until the step resumes with label 1.
                if (emit(collector, value, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                AppUtils.throwOnFailure(result)
            } else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The holder is cleared only after emit has finished without error, so a failed emit
        // leaves its value in place.
        state.value = null
        return Unit
    }
}
