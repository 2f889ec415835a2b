package com.alteren

/**
 * Cancels [cancellableContinuation] with the error obtained for [cause]. A reusable continuation
 * first tries to hand the error to its dispatched delegate and stops there when that succeeds.
 */
internal class DispatchedResumeHandler(@JvmField val cancellableContinuation: ResumableContinuation) : JobCancellationHandler() {
    /**
     * The cause passed here is handed on, but onCancellation reads the cause itself through
     * cause().
     */
    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }

    override fun onCancellation(e: Throwable?) {
        val cause = cause()
        val continuation = cancellableContinuation
        val error = continuation.cancelResult(cause)
        if (continuation.isReusable()) {
            val dispatched = continuation.delegate as DispatchedDelegate
            loop@ while (true) {
                val updater = DispatchedDelegate.stateUpdater
                val current = updater.get(dispatched)

                // While the delegate is claimed, the error is stored in its state instead of
                // resuming. If the state changes between the read and the swap, the outer loop
                // reads it again.
                if (current == REUSABLE_CLAIMED) {
                    // The delegate is claimed: store the error so it is handled later.
                    do {
                        if (updater.compareAndSet(dispatched, REUSABLE_CLAIMED, error)) return
                    } while (updater.get(dispatched) === REUSABLE_CLAIMED)
                    continue
                }
                // An error is already stored, so this cancellation neither resumes nor cancels.
                if (current is Throwable) return
                // Any other state is cleared to null before the continuation is resumed with the
                // error.
                do {
                    if (updater.compareAndSet(dispatched, current, null)) break@loop
                } while (updater.get(dispatched) === current)
            }
        }
        continuation.resumeWithException(error)
        // Only non-reusable continuations are cancelled after being resumed.
        if (!continuation.isReusable()) {
            continuation.cancel()
        }
    }
}
