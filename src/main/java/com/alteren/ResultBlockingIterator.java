/*
 * Iterates over a NotificationSource by reading its latest notification. A completion ends
 * iteration, an error is rethrown from next, and any other value is unwrapped and returned. The
 * source is only read, never advanced, so the same latest value can come back again.
 */
package com.alteren;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ResultBlockingIterator implements Iterator {
    public final NotificationSource source;
    public Object current;

    public ResultBlockingIterator(NotificationSource notificationSource) {
        this.source = notificationSource;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        // Caches the latest notification for the following next() call.
        return !NotificationLite.isComplete(this.current = this.source.latest);
    }

    @Override // java.util.Iterator
    public Object next() {
        try {
            // Lets next work without a preceding hasNext by reading the latest notification
            // itself.
            if (this.current == null) {
                this.current = this.source.latest;
            }
            if (NotificationLite.isComplete(this.current)) {
                throw new NoSuchElementException();
            }
            if (NotificationLite.isError(this.current)) {
                // wrapOrThrow throws an Error directly, returns a RuntimeException as is, and
                // wraps any checked exception in a RuntimeException.
                throw ExceptionHelper.wrapOrThrow(NotificationLite.getError(this.current));
            }
            return NotificationLite.getValue(this.current);
        } finally {
            // Clearing the cache makes the next call read a fresh notification, even when this
            // call threw.
            this.current = null;
        }
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Read only iterator");
    }
}
