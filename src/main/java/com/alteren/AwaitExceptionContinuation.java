/*
 * Picks the throwable that explains why an await on target ended, reading target's state at call
 * time, and reports its debug name as "AwaitContinuation".
 */
package com.alteren;

public final class AwaitExceptionContinuation extends Lc {
    public final ToggleValue target;

    public AwaitExceptionContinuation(uj continuation, ToggleValue target) {
        super(1, continuation);
        this.target = target;
    }

    @Override
    public final String getDebugName() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getCancellationCause(CancellationCause parent) {
        Object state = this.target.getState();
        Throwable cause;
        Throwable rootCause;
        // A finishing state counts only when it already has a root cause; otherwise the holder's
        // cause, then the parent's cancellation exception, is used.
        if (state instanceof FinishingState && (rootCause = ((FinishingState)state).getRootCause()) != null) {
            cause = rootCause;
        } else if (state instanceof ThrowableHolder) {
            cause = ((ThrowableHolder)state).cause;
        } else {
            cause = parent.getCancellationException();
        }

        return cause;
    }
}
