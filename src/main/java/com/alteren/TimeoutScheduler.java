package com.alteren;

import java.util.concurrent.TimeUnit;

/** Picks the next timed-out TimeoutNode for CleanerThread's watchdog, which holds the lock. */
public final class TimeoutScheduler {
    /** How long the watchdog waits on an empty queue before it ends. */
    static final long IDLE_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(60);

    private TimeoutScheduler() {
    }

    /**
     * The first node, taken off the queue, once its deadline has passed; null after a wait for
     * that deadline or for a node; the head when there is no queue or it stayed empty for the
     * idle timeout.
     */
    public static TimeoutNode awaitNext() throws InterruptedException {
        TimeoutNode head = TimeoutNode.head;
        if (head == null) {
            return null;
        }
        TimeoutNode node = head.next;
        if (node == null) {
            long start = System.nanoTime();
            TimeoutNode.CONDITION.await(IDLE_TIMEOUT_NANOS, TimeUnit.NANOSECONDS);
            return head.next == null && System.nanoTime() - start >= IDLE_TIMEOUT_NANOS ? head : null;
        }
        long wait = node.deadline - System.nanoTime();
        if (wait > 0) {
            TimeoutNode.CONDITION.await(wait, TimeUnit.NANOSECONDS);
            return null;
        }
        head.next = node.next;
        node.next = null;
        return node;
    }
}
