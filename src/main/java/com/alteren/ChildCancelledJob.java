package com.alteren;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildCancelledJob extends ScopedCoroutine {
    public ChildCancelledJob(Continuation continuation, SuspendScope suspendScope) {
        super(continuation, suspendScope);
    }

    @Override
    public final boolean isCancellationException(Throwable cause) {
        // ChildCancelledException counts as cancellation directly. Any other cause is decided by
        // cancelWith.
        if (cause instanceof ChildCancelledException) {
            return true;
        }
        return cancelWith(cause);
    }
}
