/*
 * Thread whose behavior is fixed by the constructor that built it, through the mode field. The
 * name-only constructor makes a watchdog that drains TimeoutScheduler under TimeoutNode's shared
 * lock and head. The runnable-only constructor runs its task after calling setThreadPriority(9).
 * The runnable-plus-name constructor just runs its task.
 */
package com.alteren;

import java.util.concurrent.locks.Lock;

public final class CleanerThread extends Thread {
    /**
     * Set once per constructor: 0 for the name-only one, 1 for runnable-only, 2 for runnable with
     * name.
     */
    public final int mode;

    public CleanerThread(Runnable runnable) {
        super(runnable);
        this.mode = 1;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // watchdog: fires timed-out nodes until the queue is left empty
                while (true) {
                    // An InterruptedException from awaitNext restarts the outer loop instead of
                    // ending the thread.
                    try {
                        while (true) {
                            // awaitNext and the head check run under one lock so they see a
                            // consistent queue; timedOut runs after unlock, so node callbacks
                            // never hold the lock.
                            Lock lock = TimeoutNode.access$getLock$cp();
                            lock.lock();
                            TimeoutNode node;
                            try {
                                node = TimeoutScheduler.awaitNext();
                                // awaitNext returning the head itself means nothing is left to
                                // wait for, so head is cleared and the thread ends.
                                if (node == TimeoutNode.access$getHead$cp()) {
                                    TimeoutNode.access$setHead$cp(null);
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }
                            if (node != null) {
                                node.timedOut();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            case 1:
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            default:
                super.run();
                return;
        }
    }

    public CleanerThread(Runnable runnable, String name) {
        super(runnable, name);
        this.mode = 2;
    }

    public CleanerThread(String name) {
        super(name);
        this.mode = 0;
    }
}
