/*
 * RxJava worker that runs scheduled tasks by posting them to an Android Handler; disposing the
 * worker removes every message it posted in one call, using itself as the message token.
 */
package com.alteren;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class HandlerBackedWorker extends Scheduler.Worker {
    public final Handler handler;

    /**
     * Volatile so that a dispose on another thread is seen by the next schedule check.
     */
    public volatile boolean disposed;

    public HandlerBackedWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");

        if (disposed) {
            return Disposables.disposed();
        }

        HandlerScheduledRunnable scheduled = new HandlerScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this worker's runnables.

        // The delay is truncated to whole milliseconds, so 500 microseconds becomes 0 and the task
        // is posted without delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Checked again after posting because dispose may run between the first check and the
        // send; in that case the callback just posted is removed.
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return Disposables.disposed();
        }

        return scheduled;
    }

    @Override
    public void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}
