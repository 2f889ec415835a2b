package com.alteren;

/**
 * Shared no-op handle. dispose does nothing, there is no parent, and childCancelled always returns
 * false.
 */
public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override // com.alteren.ChildHandle
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    @Override // com.alteren.DisposableHandle
    public final void dispose() {
    }

    @Override // com.alteren.ChildHandle
    public final ParentJob getParent() {
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NonDisposableHandle";
    }
}
