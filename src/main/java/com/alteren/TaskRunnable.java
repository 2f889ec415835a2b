/*
 * Runnable that multiplexes small jobs by kind: closing or draining a transport, executing a
 * remote request, disconnecting a signed-out client, force-releasing a held lock on timeout,
 * reporting a timeout error and, for unlisted kinds, cancelling a dispatcher's target. Kind 2
 * wraps itself in a kind-1 runnable and posts that to TaskQueue, so the drain happens in a later
 * step.
 */
package com.alteren;

import android.os.Trace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.logging.Logger;

/**
 * A single runnable that dispatches on kind. The target's type must match the kind, or the cast
 * fails.
 * Kinds 9 to 12 have no target: 9 runs traced emoji initialization, 10 does nothing, 11 cleans
 * executors. Kind 12 throws NullPointerException from run.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind){
            case 0:{
                Transport transport = ((TransportHolder)target).transport;
                Logger logger = Transport.logger;
                // The state is CLOSED before transition is called, so the close transition starts
                // from the closed state.
                transport.state = ConnectionState.CLOSED;
                transport.transition("close");
                break;
            }
            case 1:{
                // The target is expected to be a kind-2 runnable like the one that posts this,
                // whose own target is the Transport.
                Transport transport = (Transport)((TaskRunnable)target).target;
                transport.draining = true;
                transport.transition("drain");
                break;
            }
            case 2:{
                TaskQueue.post(new TaskRunnable(1, this));
                break;
            }
            case 3:{
                RemoteRequest request = (RemoteRequest) target;
                request.execute();
                break;
            }
            case 4:{
                ApiClient client = ((RemoteRequest) ((SignOutTask) target).request).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
            }
            case 5:
                // Kind 5, built from a callback, throws NullPointerException without touching that
                // callback.
                throw null;
            case 6: {
                ForceReleasable task = (ForceReleasable) target;
                Object lock=task.lock;
                synchronized (lock){
                    // Force-release happens only while held, under the task's lock; if it is still
                    // held afterwards, state becomes 1 and waiters are woken.
                    if (task.isHeld()) {
                        String message = String.valueOf(task.name).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        task.forceRelease();
                        if (task.isHeld()) {
                            task.state = 1;
                            task.notifyWaiters();
                        }
                    }
                }
                break;
            }
            case 7: {
                ErrorListener task = (ErrorListener) target;
                // Timeouts reach the listener as an IOException with message TIMEOUT.
                IOException exception = new IOException("TIMEOUT");
                task.onError(exception);
                break;
            }
            case 9: {
                try {
                    int ignored = S40.a;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (Yq.k != null) {
                        Yq.a().c();
                    }
                } finally {
                    // The trace section is closed in finally so it ends even when initialization
                    // throws.
                    Trace.endSection();
                }
                return;
            }
            case 10: {
                break;
            }
            case 11: {
                // Drop executors that were shut down, purge cancelled tasks from the others
                for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : new ArrayList<>(CW.d.keySet())) {
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        CW.d.remove(scheduledThreadPoolExecutor);
                        continue;
                    }
                    scheduledThreadPoolExecutor.purge();
                }
                return;
            }
            case 12: {
                throw null;
            }
            default:{
                // Kind 8, kinds above 12 and negative kinds land here; cancel runs under the
                // dispatcher's lock and a null target is skipped.
                ExecutorDispatcher task = (ExecutorDispatcher) target;
                synchronized(task.lock) {
                    Cancelable cancel = (Cancelable)task.target;
                    if (cancel != null) {
                        cancel.cancel();
                    }
                }
            }
        }
    }

    private final void noop() {
    }

    @Override
    public String toString() {
        // Only kind 10 has its own name; every other kind uses Object.toString.
        switch (this.kind) {
            case 10:
                return "EmptyRunnable";
        }

        return super.toString();
    }

    /**
     * For the kinds that need no target.
     */
    public TaskRunnable(int i) {
        this.kind = i;
        this.target = null;
    }

    /**
     * The argument is ignored; the result is always kind 12.
     */
    public TaskRunnable(Sb0 sb0) {
        this.kind = 12;
        this.target = null;
    }

    /**
     * The cancel callback is ignored; only the callback is kept, as the kind-5 target.
     */
    public TaskRunnable(BaseCancelCallback cancelCallback, Callback callback) {
        this.kind = 5;
        this.target = callback;
    }
}
