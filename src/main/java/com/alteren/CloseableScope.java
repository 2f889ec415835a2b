package com.alteren;

/**
 * Makes a coroutine scope AutoCloseable: close() cancels the held scope with no cause, so
 * try-with-resources ends its work on exit.
 */
public final class CloseableScope implements AutoCloseable, ViewState {
    public final SuspendScope coroutineContext;

    public CloseableScope(SuspendScope suspendScope) {
        KotlinSupport.checkNotNullParameter("coroutineContext", suspendScope);
        this.coroutineContext = suspendScope;
    }

    @Override // java.lang.AutoCloseable
    public void close() {
        KotlinSupport.cancel(getCoroutineContext(), null);
    }

    @Override // com.alteren.ViewState
    public SuspendScope getCoroutineContext() {
        return this.coroutineContext;
    }
}
