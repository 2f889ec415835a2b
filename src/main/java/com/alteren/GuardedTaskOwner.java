package com.alteren;

/**
 * The owner of a GuardedRunnable (named QueryListener in the copied code, a name the app's search
 * listener now has): it is told of the runnable's failures, and holds the future (a
 * ResolvableFuture) that the runnable completes when it has run.
 */
public abstract class GuardedTaskOwner {
    public Object future;

    public abstract void handleException(Exception e);
}
