/*
 * Continuation for a suspending call: on resume it stores the result, sets the sign bit of
 * labelState to flag the resume, and re-enters the owner's run with itself as the continuation.
 */
package com.alteren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
    public int labelState;
    public final SuspendingCall owner;
    public Object result;

    public ResumingContinuation(SuspendingCall call, Continuation continuation) {
        super(continuation);
        this.owner = call;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags that the call is being resumed.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
