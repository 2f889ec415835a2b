package com.alteren;

import org.jetbrains.annotations.NotNull;

/**
 * TaskBase task that runs the wrapped Runnable on the calling thread each time execute is called.
 */
public final class RunnableTask extends TaskBase {
    public final Runnable runnable;

    public RunnableTask(@NotNull Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    public void execute() {
        this.runnable.run();
    }
}
