/*
 * Continuation frame for a suspending operation: on resume it stores the incoming result, marks
 * its label and re-enters the delegate with itself as the continuation, so the delegate can read
 * result and label to carry on.
 */
package com.alteren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContinuationWrapper2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingOperation delegate;

    public ContinuationWrapper2(SuspendingOperation delegate, @Nullable Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    public Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit marks that the operation is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
