package com.alteren;

/**
 * Takes the items drained from a queue, one call each.
 */
public interface ItemSink {
    void drainQueue(Object item);
}
