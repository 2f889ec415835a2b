package com.alteren;

import java.util.Iterator;

/**
 * Builds the error that ObserverSetGuard throws while observers are still registered.
 */
public final class Errors {
    private Errors() {
    }

    /**
     * An IllegalStateException naming the iterator's next element, the first observer still
     * registered.
     */
    public static RuntimeException fromIterator(Iterator iterator) {
        return new IllegalStateException("Observer " + iterator.next() + " is still registered");
    }
}
