package com.alteren;

/**
 * The task that an ExecutorTaskListener completes: Play services' internal task implementation,
 * whose setResult, setException and cancel are package-private.
 */
public interface PendingTask {
    void cancel();

    void setException(Exception exception);

    void setResult(Object result);
}
