/*
 * Collects upstream items into several buffers that can be open at once. The buffers are kept by
 * long index in insertion order. A boundary observer subscribes to boundarySource, and closing
 * observers report to bufferClosed, which moves the finished buffer into a single-producer queue.
 * drain then emits queued buffers to the downstream observer one at a time. The inherited
 * AtomicInteger value is the drain work counter. The buffers map is read and written only under
 * synchronized(this), and it becomes null on completion, error or dispose, which turns later
 * onNext and bufferClosed calls into no-ops.
 */
package com.alteren;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

public final class BufferBoundarySubscriber extends AtomicInteger implements Observer, Disposable {
    public final Callable bufferSupplier;
    /**
     * Open buffers keyed by index. Null after onComplete, onError or dispose.
     */
    public LinkedHashMap buffers;
    public final Observer downstream;
    /**
     * Holds the boundary observer and every closing observer. When it becomes empty in
     * bufferClosed, the upstream is disposed as well.
     */
    public final CompositeDisposable disposables;
    public final AtomicThrowable errors;
    public volatile boolean done;
    public final Function bufferClosingSelector;
    public final ObservableSource boundarySource;
    public volatile boolean cancelled;
    public long index;
    /**
     * Closed buffers waiting to be emitted. drain is the only consumer.
     */
    public final SpscLinkedArrayQueue queue;
    public final AtomicReference upstream;

    public BufferBoundarySubscriber(Observer observer2, ObservableSource boundarySource, Function selectorFunction, Callable callable) {
        this.downstream = observer2;
        this.bufferSupplier = callable;
        this.boundarySource = boundarySource;
        this.bufferClosingSelector = selectorFunction;
        this.queue = new SpscLinkedArrayQueue(Observable.bufferSize());
        this.disposables = new CompositeDisposable();
        this.upstream = new AtomicReference();
        this.buffers = new LinkedHashMap();
        this.errors = new AtomicThrowable();
    }

    /**
     * Removes the closing observer, moves buffer j from the map to the queue, and starts a drain.
     * When that observer was the last one tracked, the upstream is disposed and the stream is
     * marked done.
     */
    public final void bufferClosed(ClosingObserver closingObserver, long j) {
        boolean z;
        this.disposables.remove(closingObserver);
        z = false;
        // A size of 0 means that the boundary observer and every closing observer have been
        // removed, so no more buffers can open or close.
        if (this.disposables.size() == 0) {
            DisposableHelper.dispose(this.upstream);
            z = true;
        }
        synchronized (this) {
            Map map = this.buffers;
            if (map == null) {
                return;
            }
            // Done under the lock so that onNext cannot add an item to this buffer after it has
            // left the map.
            this.queue.offer(map.remove(Long.valueOf(j)));
        }
        // done is set only after the last buffer is queued, so drain emits that buffer before it
        // calls onComplete.
        if (z) {
            this.done = true;
        }
        drain();
    }

    /**
     * Work-in-progress loop. Only the caller that raises the counter from 0 runs the loop; any
     * other caller just increments the counter so the running loop goes round again. For example,
     * the counter is 1, another call raises it to 2, and the queue runs empty: addAndGet(-1) gives
     * 1, so the loop polls again; at the next empty poll it gives 0 and the loop exits.
     */
    public final void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        int i = 1;
        Observer observer2 = this.downstream;
        SpscLinkedArrayQueue linkedArrayQueue = this.queue;
        while (!this.cancelled) {
            boolean z = this.done;
            // An error takes precedence over queued buffers. Once done is set with an error
            // present, any buffers still pending are dropped.
            if (z && this.errors.get() != null) {
                linkedArrayQueue.clear();
                AtomicThrowable errorHolder = this.errors;
                errorHolder.getClass();
                observer2.onError(errorHolder.terminate());
                return;
            }
            Object poll = linkedArrayQueue.poll();
            boolean z2 = poll == null;
            // Completion is signalled only when the stream is done and the queue is empty.
            if (z && z2) {
                observer2.onComplete();
                return;
            } else {
                if (z2) {
                    i = addAndGet(-i);
                    if (i == 0) {
                        return;
                    }
                } else {
                    observer2.onNext(poll);
                }
            }
        }
        // Reached only after cancellation. Buffers still queued are discarded.
        linkedArrayQueue.clear();
    }

    @Override // com.alteren.Disposable
    public final void dispose() {
        if (DisposableHelper.dispose(this.upstream)) {
            this.cancelled = true;
            this.disposables.dispose();
            synchronized (this) {
                this.buffers = null;
            }
            if (getAndIncrement() != 0) {
                this.queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.upstream.get());
    }

    @Override // com.alteren.Observer2
    public final void onComplete() {
        this.disposables.dispose();
        synchronized (this) {
            Map map = this.buffers;
            if (map == null) {
                return;
            }
            Iterator it = map.values().iterator();
            while (it.hasNext()) {
                this.queue.offer((Collection) it.next());
            }
            this.buffers = null;
        }
        this.done = true;
        drain();
    }

    @Override // com.alteren.Observer2
    public final void onError(Throwable th) {
        AtomicThrowable errorHolder = this.errors;
        errorHolder.getClass();
        // Only the first error is stored. Later ones go to RxJavaPlugins.onError.
        if (!errorHolder.addThrowable(th)) {
            RxJavaPlugins.onError(th);
            return;
        }
        // Stops all boundary and closing observers and drops the open buffers. drain then reports
        // the error.
        this.disposables.dispose();
        synchronized (this) {
            this.buffers = null;
        }
        this.done = true;
        drain();
    }

    @Override // com.alteren.Observer2
    public final void onNext(Object obj) {
        synchronized (this) {
            Map map = this.buffers;
            if (map == null) {
                return;
            }
            Iterator it = map.values().iterator();
            while (it.hasNext()) {
                ((Collection) it.next()).add(obj);
            }
        }
    }

    @Override // com.alteren.Observer2
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.setOnce(this.upstream, disposable)) {
            BoundaryObserver boundaryObserver = new BoundaryObserver(1, this);
            this.disposables.add(boundaryObserver);
            this.boundarySource.subscribe(boundaryObserver);
        }
    }
}
