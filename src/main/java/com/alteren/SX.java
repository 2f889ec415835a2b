/*
 * Serializes signals into a wrapped Subject so only one thread signals it at a time. The first
 * caller to set c emits straight to b. Callers arriving meanwhile store their notification in the
 * queue d under the lock, and the emitting caller then drains it with d(). e marks termination,
 * after which further signals are dropped, errors go to RxJavaPlugins and new disposables are
 * disposed. Subscribing and the has/get queries go directly to b.
 */
package com.alteren;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList.NonThrowingPredicate;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.Subject;

public final class SX extends Subject implements NonThrowingPredicate {
    /**
     * True while some thread owns emission; changed only under the lock.
     */
    public boolean c;
    public com.alteren.T3 d;
    /**
     * Volatile so the quick checks before each lock see termination from other threads without
     * locking.
     */
    public volatile boolean e;
    public final Subject b;

    public SX(Subject downstream) {
        this.b = downstream;
    }

    // Replays queued notifications until the queue stays empty.
    public final void d() {
        drain:
        while (true) {
            com.alteren.T3 queue;
            // The lock is held only to take the whole queue, and delivery to b happens outside it.
            // c is cleared only when no queue is left, so a caller that queued just before is
            // always drained here.
            synchronized (this) {
                queue = this.d;
                if (queue == null) {
                    this.c = false;
                    return;
                }
                this.d = null;
            }
            // Each array holds up to four notifications in slots 0 to 3 and links to the next
            // array in slot 4; a null slot marks the end of the filled part.
            for (Object[] array = (Object[]) queue.b; array != null; array = (Object[]) array[4]) {
                for (int i = 0; i < 4; i++) {
                    Object obj = array[i];
                    if (obj == null) {
                        break;
                    }
                    // acceptFull returns true for a terminal notification; the loop then goes back
                    // to take a new queue instead of delivering the rest of this one.
                    if (NotificationLite.acceptFull(obj, this.b)) {
                        continue drain;
                    }
                }
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        return NotificationLite.acceptFull(obj, this.b);
    }

    @Override
    public final void onComplete() {
        if (this.e) {
            return;
        }
        synchronized (this) {
            if (this.e) {
                return;
            }
            this.e = true;
            // Another thread is emitting, so the completion is queued for it to deliver.
            if (this.c) {
                com.alteren.T3 queue = this.d;
                if (queue == null) {
                    queue = new com.alteren.T3();
                    this.d = queue;
                }
                queue.a(NotificationLite.complete());
                return;
            }
            this.c = true;
        }
        // No drain follows: the queue is always empty when c was false, and e now blocks any new
        // items.
        this.b.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        // Once terminated, later errors go to RxJavaPlugins.onError instead of the downstream.
        if (this.e) {
            RxJavaPlugins.onError(error);
            return;
        }
        boolean alreadyDone;
        synchronized (this) {
            alreadyDone = true;
            if (!this.e) {
                this.e = true;
                if (this.c) {
                    com.alteren.T3 queue = this.d;
                    if (queue == null) {
                        queue = new com.alteren.T3();
                        this.d = queue;
                    }
                    ((Object[]) queue.b)[0] = NotificationLite.error(error);
                    return;
                }
                this.c = true;
                alreadyDone = false;
            }
        }
        // Reached when e was set by another thread between the unlocked check and the lock.
        if (alreadyDone) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.b.onError(error);
    }

    @Override
    public final void onNext(Object obj) {
        if (this.e) {
            return;
        }
        synchronized (this) {
            if (this.e) {
                return;
            }
            if (this.c) {
                com.alteren.T3 queue = this.d;
                if (queue == null) {
                    queue = new com.alteren.T3();
                    this.d = queue;
                }
                queue.a(NotificationLite.next(obj));
                return;
            }
            this.c = true;
        }
        // Delivered outside the lock; anything queued meanwhile is then replayed.
        this.b.onNext(obj);
        d();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        boolean alreadyDone = true;
        if (!this.e) {
            synchronized (this) {
                if (!this.e) {
                    if (this.c) {
                        com.alteren.T3 queue = this.d;
                        if (queue == null) {
                            queue = new com.alteren.T3();
                            this.d = queue;
                        }
                        queue.a(NotificationLite.disposable(disposable));
                        return;
                    }
                    this.c = true;
                    alreadyDone = false;
                }
            }
        }
        if (alreadyDone) {
            // A terminated subject takes no new upstream, so the disposable is cancelled at once.
            disposable.dispose();
        } else {
            this.b.onSubscribe(disposable);
            d();
        }
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // Observers attach to b directly; only incoming signals pass through this wrapper.
        this.b.subscribe(observer);
    }

    @Override
    public final boolean hasObservers() {
        return this.b.hasObservers();
    }

    @Override
    public final boolean hasThrowable() {
        return this.b.hasThrowable();
    }

    @Override
    public final boolean hasComplete() {
        return this.b.hasComplete();
    }

    @Override
    public final Throwable getThrowable() {
        return this.b.getThrowable();
    }
}
