package com.alteren;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * The task of a TaskCompletion: tells its listeners, on their executors, once it is complete;
 * a listener added later is told at once.
 */
public final class CompletionTask {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean complete;

    public void addCompletionListener(Executor executor, CompletionCallback callback) {
        Runnable call = () -> executor.execute(() -> callback.onComplete(true));
        synchronized (this) {
            if (!complete) {
                listeners.add(call);
                return;
            }
        }
        call.run();
    }

    public void complete() {
        ArrayList<Runnable> toCall;
        synchronized (this) {
            complete = true;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable call : toCall) {
            call.run();
        }
    }
}
