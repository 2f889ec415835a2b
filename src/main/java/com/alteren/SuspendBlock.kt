package com.alteren

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Holder for Kotlin's internal SuspendLambda (the base of compiled suspend lambdas such as
 * ClearStateLambda): a continuation that runs invokeSuspend on each resume and hands the outcome
 * to its completion, unless the block suspended again.
 */
abstract class SuspendBlock(val arity: Int, private val completion: Continuation<*>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    /** A fresh instance of the block running for completion. */
    open fun create(completion: Continuation<*>?): Continuation<Unit> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    /** A fresh instance of a block that takes a value (such as its scope), running for completion. */
    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        val done = completion as Continuation<Any?>?
        val outcome = try {
            invokeSuspend(result)
        } catch (t: Throwable) {
            done?.resumeWith(Result.failure(t))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            done?.resumeWith(Result.success(outcome))
        }
    }
}
