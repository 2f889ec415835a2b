package com.alteren;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A node of the timeout queue that CleanerThread's watchdog (mode 0) serves, like okio's
 * AsyncTimeout, whose queue is private: after the head node, nodes wait in deadline order under
 * one lock, and a node whose deadline has passed is taken off and timed out. The access$ names
 * are the ones the watchdog calls.
 */
public abstract class TimeoutNode {
    static final Lock LOCK = new ReentrantLock();
    static final Condition CONDITION = LOCK.newCondition();
    static TimeoutNode head;

    TimeoutNode next;
    /** The System.nanoTime() at which this node times out. */
    long deadline;

    public static Lock access$getLock$cp() {
        return LOCK;
    }

    public static TimeoutNode access$getHead$cp() {
        return head;
    }

    public static void access$setHead$cp(TimeoutNode node) {
        head = node;
    }

    /** Runs on the watchdog thread, without the lock, once the deadline has passed. */
    public abstract void timedOut();
}
