/*
 * Opens buffers for a BufferBoundarySubscriber. For each item from the opening source, it asks the
 * parent's bufferSupplier for a fresh collection and its bufferClosingSelector for a closing
 * source. It stores the collection in parent.buffers under the next value of parent.index, then
 * subscribes a ClosingObserver carrying that index. The observer keeps its upstream Disposable as
 * its own AtomicReference value and sits in parent.disposables beside the closing observers, so
 * onComplete can tell from the set's size whether any remain. An error here tears down the parent.
 */
package com.alteren;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Observes the boundary source of a BufferBoundarySubscriber (kind 1, the only one in use): each
 * item opens a buffer, which the closing source that the selector gives for it closes through a
 * ClosingObserver. RxJava's own BufferOpenObserver is package-private.
 */
public final class BoundaryObserver extends AtomicReference<Disposable> implements Observer, Disposable {
    public final int kind;
    public final BufferBoundarySubscriber parent;

    public BoundaryObserver(int kind, Object parent) {
        this.kind = kind;
        // Any other parent type fails here with a ClassCastException.
        this.parent = (BufferBoundarySubscriber) parent;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps only the first Disposable; RxJava disposes and reports a second one.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(Object open) {
        Collection buffer;
        ObservableSource closing;
        try {
            buffer = (Collection) ObjectHelper.requireNonNull(parent.bufferSupplier.call(), "The bufferSupplier returned a null Collection");
            closing = (ObservableSource) ObjectHelper.requireNonNull(parent.bufferClosingSelector.apply(open), "The bufferClose returned a null ObservableSource");
        } catch (Throwable e) {
            // Fatal errors are rethrown. Any other failure stops the opening source and goes to
            // onError, so this item opens no buffer.
            Exceptions.throwIfFatal(e);
            DisposableHelper.dispose(this);
            onError(e);
            return;
        }
        // Each opening item takes the next index (0, then 1, and so on). The buffer is stored
        // under that index, and the ClosingObserver is built with the same number.
        long index = parent.index;
        parent.index = index + 1;
        synchronized (parent) {
            // When parent.buffers is null, the item opens nothing: no buffer is stored and the
            // closing source is never subscribed.
            if (parent.buffers == null) {
                return;
            }
            parent.buffers.put(index, buffer);
        }
        ClosingObserver closingObserver = new ClosingObserver(parent, index);
        // The closing observer is added before subscribing, so disposing the parent's set reaches
        // it and onComplete's size check counts it from the start.
        parent.disposables.add(closingObserver);
        closing.subscribe(closingObserver);
    }

    @Override
    public void onError(Throwable e) {
        // Marks this observer disposed without disposing the stored upstream, which has either
        // reported the error or was already disposed in onNext.
        lazySet(DisposableHelper.DISPOSED);
        DisposableHelper.dispose(parent.upstream);
        parent.disposables.delete(this);
        parent.onError(e);
    }

    /** No more buffers open: once none is open either, the stream completes. */
    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
        parent.disposables.delete(this);
        // While any closing observer is still in the set, done is not set here.
        if (parent.disposables.size() == 0) {
            DisposableHelper.dispose(parent.upstream);
            parent.done = true;
            parent.drain();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // True after dispose, onError or onComplete, since each stores the DISPOSED marker.
        return get() == DisposableHelper.DISPOSED;
    }
}
