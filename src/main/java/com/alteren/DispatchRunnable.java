package com.alteren;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

/**
 * Runs an ExecutorTaskListener's callback on a completed task, as Play services' continuation
 * executors do: tag 7 completes the listener's pending task with what the callback reads, tag 8
 * waits for the task that the callback returns and completes it through the listener.
 */
public final class DispatchRunnable implements Runnable {
    public final int tag;
    public final Object owner;
    public final Task task;

    public DispatchRunnable(int tag, Object owner, Task task) {
        this.tag = tag;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        ExecutorTaskListener listener = (ExecutorTaskListener) this.owner;
        if (this.tag == 7 && this.task.isCanceled()) {
            listener.onCanceled();
            return;
        }
        Object result;
        try {
            result = listener.callback.read(this.task);
        } catch (RuntimeExecutionException e) {
            // A failure of the task that the callback read is passed on as its cause.
            listener.onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            return;
        } catch (Exception e) {
            listener.onFailure(e);
            return;
        }
        if (this.tag == 7) {
            listener.onSuccess(result);
        } else if (result == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
        } else {
            Task next = (Task) result;
            next.addOnSuccessListener(Runnable::run, listener);
            next.addOnFailureListener(Runnable::run, listener);
            next.addOnCanceledListener(Runnable::run, listener);
        }
    }
}
