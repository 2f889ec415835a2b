/*
 * Coroutine scope over a given non-null context that can be closed. close cancels the Job held in
 * that context, which stops coroutines launched in this scope. A context without a Job is left as
 * it is.
 */
package com.alteren;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class CloseableScope implements AutoCloseable, CoroutineScope {
    public final CoroutineContext coroutineContext;

    public CloseableScope(CoroutineContext suspendScope) {
        Intrinsics.checkNotNullParameter(suspendScope, "coroutineContext");
        this.coroutineContext = suspendScope;
    }

    @Override // java.lang.AutoCloseable
    public void close() {
        JobKt.cancel(getCoroutineContext(), null);
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
