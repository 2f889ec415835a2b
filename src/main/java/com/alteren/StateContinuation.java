/*
 * Continuation for a suspended FlowKt.reduce call. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label and re-enters reduce with this continuation.
 */
package com.alteren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowKt;

public final class StateContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowKt.reduce(null, null, this);
    }

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }

    public StateHolder2 stateHolder;
}
