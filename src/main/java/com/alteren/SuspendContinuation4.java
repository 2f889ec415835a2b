/*
 * A continuation that holds a suspended call's state for SuspendingTask: invokeSuspend records the
 * resumed result and calls owner.execute again with itself.
 */
package com.alteren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object suspendResult;

    public int label;

    public final SuspendingTask owner;

    public Object result;

   public SuspendContinuation4(SuspendingTask owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sets the sign bit of the label before re-entering the suspending call
      this.label |= -2147483648;
      // Passes null as the first argument; any other state the call needs is read from this
      // continuation.
      return this.owner.execute(null, this);
   }
}
