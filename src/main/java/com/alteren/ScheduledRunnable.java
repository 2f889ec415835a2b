package com.alteren;

/**
 * run only forwards to runnable; toString appends the runnable to the base text.
 */
public final class ScheduledRunnable extends ScheduledTask {
    public final B0 runnable;

    @Override
    public final void run() {
        this.runnable.run();
    }

    public ScheduledRunnable(long l,
                             B0 runnable) {
        super(l);
        this.runnable = runnable;
    }

    @Override
    public final String toString() {
        return super.toString() + this.runnable;
    }
}
