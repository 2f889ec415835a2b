/*
 * Checks that no observers remain in the set, and only on the main thread. A call from any other
 * thread throws IllegalStateException, and a non-empty set makes it throw the error that
 * Errors.fromIterator builds.
 */
package com.alteren;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class ObserverSetGuard {
  public final HashSet observers = new HashSet<>();

  public final void assertNoneRegistered() {
    // The main thread is looked up once and cached.
    if (ThreadCache.mainThread == null) {
      ThreadCache.mainThread = Looper.getMainLooper().getThread();
    }
    if (Thread.currentThread() != ThreadCache.mainThread) {
      throw new IllegalStateException("Must be called on the Main thread.");
    }
    Iterator iterator = observers.iterator();
    if (iterator.hasNext()) {
      throw Errors.fromIterator(iterator);
    }
  }
}
