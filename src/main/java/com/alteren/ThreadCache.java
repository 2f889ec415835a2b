package com.alteren;

/**
 * The main thread, looked up once by ObserverSetGuard and kept here.
 */
public final class ThreadCache {
    public static Thread mainThread;

    private ThreadCache() {
    }
}
