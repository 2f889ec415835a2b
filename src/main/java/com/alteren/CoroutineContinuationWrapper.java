package com.alteren;

/**
 * Resumes the given completion unchanged but reports its own context instead of the completion's.
 */
public final class CoroutineContinuationWrapper implements Continuation, CallerFrame {
    public final Continuation completion;
    public final SuspendScope context;

    public CoroutineContinuationWrapper(Continuation continuation, SuspendScope suspendScope) {
        this.completion = continuation;
        this.context = suspendScope;
    }

    /**
     * The caller-frame chain continues through the completion only when the completion is itself a
     * frame. Otherwise the chain ends here.
     */
    public final CallerFrame getCallerFrame() {
        Continuation continuation = this.completion;
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    public final SuspendScope getContext() {
        return this.context;
    }

    public final void resumeWith(Object obj) {
        this.completion.resumeWith(obj);
    }
}
