/*
 * Runs work from enqueue and enqueueCallable one at a time, in call order, by chaining each piece
 * as a continuation of the previous task on the wrapped executor. execute bypasses this chain and
 * hands the command straight to the executor.
 */
package com.alteren;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// Each enqueued piece of work is chained onto the last task under a lock.
public final class SerialExecutor implements Executor  {
    public final ExecutorService executor;
    public final Object lock = new Object();
    public Task lastTask;

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
        // Starting from an already completed task lets the first enqueued work run at once.
        Task initialTask = TaskUtils.forResult(null);
        this.lastTask = initialTask;
    }

    @Override
    public void execute(Runnable command) {
        this.executor.execute(command);
    }

    public final Task enqueue(Runnable runnable) {
        synchronized (this.lock) {
            // continueWith runs after the previous task finishes, whether it succeeded or failed,
            // so one failure does not block later work.
            return this.lastTask = this.lastTask.continueWith(this.executor, new MultiActionCallback(19, runnable));
        }
    }

    public final Task enqueueCallable(Callable callable) {
        synchronized (this.lock) {
            return this.lastTask = this.lastTask.continueWith(this.executor, new MultiActionCallback(18, callable));
        }
    }
}
