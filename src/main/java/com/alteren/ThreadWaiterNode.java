/*
 * Node for a linked list of waiting threads. The no-argument constructor records the calling
 * thread, and SENTINEL is a shared node with no thread. Both fields are volatile, so other threads
 * see changes to them.
 */
package com.alteren;

public final class ThreadWaiterNode {
    public static final ThreadWaiterNode SENTINEL;
    public volatile ThreadWaiterNode next;
    public volatile Thread thread;

    static {
        ThreadWaiterNode threadWaiterNode = new ThreadWaiterNode(0);
        SENTINEL = threadWaiterNode;
    }

    public ThreadWaiterNode() {
        this.thread = Thread.currentThread();
    }

    // Creates a node without recording any thread.
    public ThreadWaiterNode(int i) {
    }
}
