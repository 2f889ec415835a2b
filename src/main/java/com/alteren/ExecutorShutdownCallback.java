package com.alteren;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Shuts down the executor after either callback, even when the delegate throws. Later submissions
 * are rejected, while queued tasks still run.
 */
public final class ExecutorShutdownCallback extends Ky {
    public final Ky delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(Ky callback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = callback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void t(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.t(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void u(UX result) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.u(result);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
