/*
 * Resumes SuspendingCall.await after a suspension. invokeSuspend stores the resumed value, sets
 * the sign bit of label and calls await again with itself.
 */
package com.alteren;

/** Continuation for {@link SuspendingCall#await} that wraps a completed value in a {@link CallResult}. */
public final class DelegatingContinuation extends SuspendContinuation {
    public final SuspendingCall owner;

    public DelegatingContinuation(SuspendingCall owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object obj =
                SuspendingCall.await(owner, this);

        // The suspension marker is passed back unwrapped; any other value comes back wrapped in a
        // new CallResult.
        return obj == CoroutineMarkers.COROUTINE_SUSPENDED ? obj : new CallResult(obj);
    }
}
