/*
 * Serializes calls into a downstream Observer so that signals reach it one at a time even when
 * they come from several threads. A caller that finds emitting false under the lock claims
 * delivery and calls downstream itself. A caller that finds it true stores its signal, encoded by
 * NotificationLite, in the object held by queueHead and returns. After each direct onNext the
 * emitter runs drainQueue, which replays stored signals until queueHead is empty and then clears
 * emitting. done is volatile so it can be read without the lock as a fast path, and it is checked
 * again inside the lock.
 */
package com.alteren;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver implements Observer, Disposable {
    public final Observer downstream;

    /**
     * Set by onSubscribe; dispose and isDisposed forward to it, so calling them before
     * subscription throws NullPointerException.
     */
    public Disposable upstream;

    /**
     * Guarded by this; true while one thread owns delivery to downstream.
     */
    public boolean emitting;
    public T3 queueHead;

    public volatile boolean done;

    public SerializedObserver(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // DisposableHelper.validate rejects a second subscription, so only the first Disposable is
        // kept and downstream.onSubscribe runs once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        // A null item becomes a terminal error: upstream is disposed and onError delivers a
        // NullPointerException.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                T3 q = queueHead;
                if (q == null) {
                    q = new T3();
                    queueHead = q;
                }
                q.a(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock, so other threads can queue signals while downstream runs.
        downstream.onNext(t);

        drainQueue();
    }

    public void drainQueue() {
        for (;;) {
            T3 q;
            synchronized (this) {
                // The whole queue is taken and queueHead is reset under the lock; signals that
                // arrive meanwhile start a fresh queue picked up on the next loop.
                q = queueHead;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queueHead = null;
            }

            Observer d = downstream;
            Object[] bufEntry = (Object[]) q.b;
            // each chunk holds four entries; slot 4 links to the next chunk
            while (bufEntry != null) {
                Object[] next = (Object[]) bufEntry[4];
                for (int i = 0; i < 4; i++) {
                    Object o = bufEntry[i];
                    if (o == null) {
                        break;
                    }
                    // acceptFull returns true for a complete or error notification. The method
                    // then returns without clearing emitting, so no later signal is delivered
                    // directly.
                    if (NotificationLite.acceptFull(o, d)) {
                        return;
                    }
                }
                bufEntry = next;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // After termination, the error goes to RxJavaPlugins.onError and never downstream.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean callDownstream;
        synchronized (this) {
            if (done) {
                callDownstream = false;
            } else {
                done = true;
                if (emitting) {
                    T3 q = queueHead;
                    if (q == null) {
                        q = new T3();
                        queueHead = q;
                    }
                    Object o = NotificationLite.error(t);
                    Object[] b = (Object[]) q.b;
                    b[0] = o;
                    return;
                }
                callDownstream = true;
                emitting = true;
            }
        }
        if (!callDownstream) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                T3 q = queueHead;
                if (q == null) {
                    q = new T3();
                    queueHead = q;
                }
                Object o = NotificationLite.complete();
                q.a(o);
                return;
            }
            // Both flags are set before calling downstream, so concurrent onNext calls return
            // early and nothing reaches downstream after completion.
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }
}
