/*
 * Wraps a continuation so that it reports a different coroutine context while still resuming the
 * original. Results go straight to completion. Stack walking uses completion as the caller frame
 * when it is a stack frame.
 */
package com.alteren;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class CoroutineContinuationWrapper implements Continuation, CoroutineStackFrame {
    public final Continuation completion;
    public final CoroutineContext context;

    public CoroutineContinuationWrapper(Continuation continuation, CoroutineContext suspendScope) {
        this.completion = continuation;
        this.context = suspendScope;
    }

    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.completion;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    /**
     * Returns null, so this wrapper contributes no element of its own to coroutine stack traces.
     */
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    public final CoroutineContext getContext() {
        return this.context;
    }

    public final void resumeWith(Object obj) {
        this.completion.resumeWith(obj);
    }
}
