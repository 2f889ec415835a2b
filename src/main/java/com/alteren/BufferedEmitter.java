package com.alteren;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Holds the queue of items that a QueueDrainer hands to its sink.
 */
public final class BufferedEmitter {
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
}
