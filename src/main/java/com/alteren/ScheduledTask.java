package com.alteren;

/**
 * When run, passes handle to the continuation's B. The long goes straight to the cs constructor.
 */
public final class ScheduledTask extends cs {
    public final es handle;
    public final Lc continuation;

    public ScheduledTask(es eventLoop, long j, Lc cancellableContinuation) {
        super(j);
        this.handle = eventLoop;
        this.continuation = cancellableContinuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.continuation.B(this.handle);
    }

    @Override // com.alteren.cs
    public final String toString() {
        // Appends the continuation to the base text.
        return super.toString() + this.continuation;
    }
}
