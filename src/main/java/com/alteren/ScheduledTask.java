package com.alteren;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.EventLoopImplBase;

/**
 * When run, passes handle to the continuation's resumeUndispatched. The long goes straight to the
 * EventLoopImplBase.DelayedTask constructor.
 */
public final class ScheduledTask extends EventLoopImplBase.DelayedTask {
    public final EventLoopImplBase handle;
    public final CancellableContinuation continuation;

    public ScheduledTask(EventLoopImplBase eventLoop, long j, CancellableContinuation cancellableContinuation) {
        super(j);
        this.handle = eventLoop;
        this.continuation = cancellableContinuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.continuation.resumeUndispatched(this.handle, Unit.INSTANCE);
    }

    @Override // EventLoopImplBase.DelayedTask
    public final String toString() {
        // Appends the continuation to the base text.
        return super.toString() + this.continuation;
    }
}
