/*
 * An AtomicInteger that is also a QueueDisposable, whose two offer methods throw
 * UnsupportedOperationException, so values cannot be pushed into it through offer.
 */
package com.alteren;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractNonOfferableCounter extends AtomicInteger implements io.reactivex.internal.fuseable.QueueDisposable {
    @Override // io.reactivex.internal.fuseable.SimpleQueue
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override // io.reactivex.internal.fuseable.SimpleQueue
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
