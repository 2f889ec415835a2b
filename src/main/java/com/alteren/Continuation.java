/*
 * Callback for a suspended computation: resumeWith delivers its result and getContext supplies its
 * coroutine context.
 */
package com.alteren;

public interface Continuation<T> {
    void resumeWith(Object result);

    kotlin.coroutines.CoroutineContext getContext();
}
