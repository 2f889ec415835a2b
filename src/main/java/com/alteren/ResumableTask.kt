/*
 * Base for queued tasks that resume a continuation with a result supplied by the subclass. run
 * switches the thread context to the continuation's and reads the state once through takeState. It
 * resumes with failure if getExceptionFromResult finds an exception, or, in a cancellable mode, if
 * the context's job is no longer active. Otherwise it resumes with the state cast to T. Any
 * throwable escaping that work is caught and reported through handleFatalException rather than
 * leaving run.
 */
package com.alteren

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * resumeMode is handed to isCancellableMode in run to decide whether an inactive job overrides the
 * result.
 */
public abstract class ResumableTask<in T>(
    @JvmField public var resumeMode: Int
) : QueuedTask(0L, TaskModes.nonBlocking) {

    public abstract fun takeState(): Any?

    public abstract fun cancelResult(state: Any?, cause: CancellationException?)

    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T = state as T

    public open fun getExceptionFromResult(state: Any?): Throwable? =
        if (state is ThrowableHolder) state.error else null

    public abstract val delegate: Continuation<T>

    /**
     * Returns when both are null. When both are set, finallyException is added as suppressed to
     * exception; the reported cause is exception if present, else finallyException. It is wrapped
     * in CoroutinesMachineryError and sent to handleCoroutineException with the delegate's
     * context.
     */
    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException!!
        val reason = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        handleCoroutineException(delegate.context, CoroutinesMachineryError(reason, cause))
    }

    final public override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            @Suppress("UNCHECKED_CAST")
            val delegate = delegate as TaskContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            // The context is restored in the finally below only when updateThreadContext actually
            // changed something.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState()
                val exception = getExceptionFromResult(state)
                // The job is only consulted when the state carries no exception
                val job = if (exception == null && isCancellableMode(resumeMode)) {
                    continuation.context[ContextJob]
                } else {
                    null
                }
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    // The state that will not be delivered is handed to cancelResult before the
                    // continuation resumes with the job's cancellation exception.
                    cancelResult(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                    }
                }
            } finally {
                // Restores the context unless an undispatched completion exists and its
                // clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // Stored rather than rethrown so the finally block reports it through
            // handleFatalException.
            fatalException = e
        } finally {
            val result = runCatching { taskContext.javaClass }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
