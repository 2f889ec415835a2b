/*
 * Runs tasks according to an integer mode fixed at construction. Mode 3 starts a new thread, mode
 * 4 hands the task to Firebase's UiExecutor, and every other value runs the task at once on the
 * calling thread. The shared DIRECT, INLINE and SYNCHRONOUS instances use modes 0 to 2, so all
 * three run tasks inline.
 */
package com.alteren;

import com.google.firebase.concurrent.UiExecutor;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public static final DispatchExecutor DIRECT;
    public static final DispatchExecutor INLINE;
    public static final DispatchExecutor SYNCHRONOUS;
    public final int mode;

    static {
        final DispatchExecutor direct = new DispatchExecutor(0);
        DIRECT = direct;
        final DispatchExecutor inline = new DispatchExecutor(1);
        INLINE = inline;
        final DispatchExecutor synchronous = new DispatchExecutor(2);
        SYNCHRONOUS = synchronous;
    }

    /**
     * Any int is accepted. Values other than 3 and 4 fall through to running inline.
     */
    public DispatchExecutor(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (this.mode) {
            case 0: {
                runnable.run();
                return;
            }
            case 1: {
                runnable.run();
                return;
            }
            case 2: {
                runnable.run();
                return;
            }
            case 3: {
                // Each call starts a fresh thread with no pooling and no limit on how many run at
                // once.
                new Thread(runnable).start();
                return;
            }
            case 4: {
                UiExecutor.INSTANCE.execute(runnable);
                return;
            }
            case 5: {
                runnable.run();
                return;
            }
            default: {
                runnable.run();
                return;
            }
        }
    }
}
