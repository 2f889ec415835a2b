/*
 * An event-loop delayed task that runs its wrapped Runnable; the long goes straight to
 * DelayedTask, and toString appends the runnable's text.
 */
package com.alteren;

import kotlinx.coroutines.EventLoopImplBase;

public final class ScheduledRunnable extends EventLoopImplBase.DelayedTask {
    public final Runnable runnable;

    @Override
    public final void run() {
        this.runnable.run();
    }

    public ScheduledRunnable(long l,
                             Runnable runnable) {
        super(l);
        this.runnable = runnable;
    }

    @Override
    public final String toString() {
        return super.toString() + this.runnable;
    }
}
