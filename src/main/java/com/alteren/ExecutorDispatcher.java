/*
 * Bridges task results to a listener on a given Executor. The constructor that is used fixes a
 * mode from 0 to 4, and onResult switches on that mode. Modes 0, 2 and 3 act only for particular
 * values of task.d and task.i(). Mode 1 and mode 4 pass on every result. onSuccess, onError and
 * onComplete skip the mode and call the target, cast to Task, directly.
 */
package com.alteren;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements ResultCallback, SuccessListener, FailureListener, CancelListener {

    public final int mode;
    public final Object lock;
    public final Executor executor;
    public final Object target;

    public ExecutorDispatcher(DispatchExecutor executor, CancelListener target) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    public ExecutorDispatcher(Executor executor, CompleteListener target) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    public ExecutorDispatcher(Executor executor, FailureListener target) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    public ExecutorDispatcher(Executor executor, SuccessListener target) {
        this.mode = 3;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    public ExecutorDispatcher(Executor executor, TaskContinuation continuation, Task target) {
        this.mode = 4;
        this.executor = executor;
        // In mode 4 the lock field holds the continuation. No path taken in mode 4 synchronizes on
        // it.
        this.lock = continuation;
        this.target = target;
    }

    @Override
    public void onSuccess(Object obj) {
        ((Task) target).l(obj);
    }

    @Override
    public void onError(Exception exception) {
        ((Task) target).k(exception);
    }

    private final void postDelivery(Task task) {
        Object lock;
        lock = this.lock;
        // The empty synchronized block only waits for any other holder of the lock to release it
        // before posting.
        synchronized (lock) {
        }
        executor.execute(new DelegatingRunnable(9, this, task));
    }

    @Override
    public void onComplete() {
        ((Task) target).m();
    }

    private final void postIfPending(Task task) {
        // Posts only when neither task.i() nor task.d holds, and only if a target was given.
        if (!task.i() && !task.d) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if ((FailureListener) target == null) {
                    return;
                }
            }
            this.executor.execute(new DelegatingRunnable(11, this, task));
        }
    }

    private final void postIfFinished(Task task) {
        // Posts only when task.i() holds, and only if a target was given.
        if (task.i()) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if ((SuccessListener) target == null) {
                    return;
                }
            }
            this.executor.execute(new DelegatingRunnable(12, this, task));
        }
    }

    @Override
    public final void onResult(Task task) {
        switch (this.mode) {
            case 0:
                // Mode 0 acts only when task.d is set.
                if (task.d) {
                    Object lock;
                    lock = this.lock;
                    synchronized (lock) {
                        if ((CancelListener) target == null) {
                            return;
                        }
                    }
                    // The mode 0 constructor accepts only a DispatchExecutor, so this cast holds.
                    // getClass throws if the executor is null, and the runnable then runs on the
                    // calling thread rather than through the executor.
                    DispatchExecutor executor = (DispatchExecutor) this.executor;
                    TaskRunnable runnable = new TaskRunnable(8, this);
                    executor.getClass();
                    runnable.run();
                    return;
                }
                return;
            case 1:
                postDelivery(task);
                return;
            case 2:
                postIfPending(task);
                return;
            case 3:
                postIfFinished(task);
                return;
            default:
                // Mode 4 passes every result through the executor with no condition.
                final DelegatingRunnable u = new DelegatingRunnable(14, this, task);
                executor.execute(u);
                return;
        }
    }
}
