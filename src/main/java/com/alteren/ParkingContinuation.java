/*
 * Coroutine tied to one waiting thread, which it unparks when the coroutine completes; it also
 * keeps the event loop passed in.
 */
package com.alteren;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.EventLoop;

public final class ParkingContinuation extends AbstractCoroutine {
   public final EventLoop continuation;
   public final Thread waiter;

   public ParkingContinuation(CoroutineContext scope, Thread waiter, EventLoop continuation) {
      // Created active, with its parent job taken from scope.
      super(scope, true, true);
      this.waiter = waiter;
      this.continuation = continuation;
   }

   // Wakes the waiting thread unless completion happens on that thread itself
   @Override
   public final void afterCompletion(Object state) {
      if (!Intrinsics.areEqual(Thread.currentThread(), this.waiter)) {
         LockSupport.unpark(this.waiter);
      }

   }
}
