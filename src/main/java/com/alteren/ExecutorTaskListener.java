/*
 * Bridges a Play Services Task to a PendingTask: success, failure and cancellation are copied
 * straight onto taskResult, while onResult hands the finished task to the executor inside a
 * DispatchRunnable whose number depends on mode.
 */
package com.alteren;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ExecutorTaskListener implements ResultCallback, OnSuccessListener, OnCanceledListener, OnFailureListener {
    public final int mode;
    public final Executor executor;
    public final ObjectReader callback;
    public final PendingTask taskResult;

    public ExecutorTaskListener(Executor executor, ObjectReader callback, PendingTask taskResult, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.callback = callback;
        this.taskResult = taskResult;
    }

    @Override
    public void onCanceled() {
        taskResult.cancel();
    }

    @Override
    public final void onResult(Task task) {
        // Mode 0 dispatches with 7 and every other mode with 8; the work runs on the executor, not
        // on the calling thread.
        switch (this.mode) {
            case 0:
                this.executor.execute(new DispatchRunnable(7, this, task));
                return;
            default:
                this.executor.execute(new DispatchRunnable(8, this, task));
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        this.taskResult.setException(exc);
    }

    @Override
    public void onSuccess(Object obj) {
        this.taskResult.setResult(obj);
    }

}
