package com.alteren;

import java.util.concurrent.locks.LockSupport;

/**
 * Completion wakes the thread held in waiter.
 */
public final class ParkingContinuation extends SuspendableBase {
   public final ContinuationHandle continuation;
   public final Thread waiter;

   public ParkingContinuation(SuspendScope scope, Thread waiter, ContinuationHandle continuation) {
      super(scope, true);
      this.waiter = waiter;
      this.continuation = continuation;
   }

   // Wakes the waiting thread unless completion happens on that thread itself
   @Override
   public final void afterCompletion(Object state) {
      // A thread completing its own wait is running, not parked, so unparking is skipped.
      if (!RuntimeHelpers.areEqual(Thread.currentThread(), this.waiter)) {
         LockSupport.unpark(this.waiter);
      }

   }
}
