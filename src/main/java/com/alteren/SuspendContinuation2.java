/*
 * Continuation frame for a suspending call on owner. invokeSuspend stores the resumed value in
 * result, sets the top bit of label, and re-enters owner.a with this frame, while the saved fields
 * hold values between calls.
 */
package com.alteren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public final SZ owner;

    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;

    public SuspendContinuation2(SZ owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public xT savedFlow;
    public a00 savedState;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
