package com.alteren;

import android.os.Trace;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Behavior depends on kind: 0 runs traced emoji initialization, 1 does nothing, 2 cleans
 * executors. Kind 3 and any other value throw NullPointerException from run.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                try {
                    int ignored = S40.a;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (Yq.k != null) {
                        Yq.a().c();
                    }
                } finally {
                    // In finally so the trace section is closed even when initialization throws.
                    Trace.endSection();
                }
                return;
            }
            case 1: {
                break;
            }
            case 2: {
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
            default: {
                throw null;
            }
        }
    }

    private final void noop() {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "EmptyRunnable";
        }

        return super.toString();
    }

    public TaskRunnable(int i) {
        this.kind = i;
    }

    public TaskRunnable(Sb0 sb0) {
        this.kind = 3;
    }
}
