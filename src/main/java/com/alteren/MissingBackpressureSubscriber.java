/*
 * Sits between an upstream and a downstream subscriber. It requests everything from upstream and
 * counts the downstream's own requests in the AtomicLong it extends. Each item passed down uses
 * one unit of that count. An item that arrives with none left cancels upstream and signals
 * MissingBackpressureException. The done flag makes completion and errors final, and later errors
 * go to the global RxJava handler.
 */
package com.alteren;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicLong;

public final class MissingBackpressureSubscriber extends AtomicLong implements FlowableSubscriber, org.reactivestreams.Subscription {
    public final org.reactivestreams.Subscriber downstream;
    public boolean done;
    public org.reactivestreams.Subscription upstream;

    public MissingBackpressureSubscriber(org.reactivestreams.Subscriber subscriber) {
        this.downstream = subscriber;
    }

    public final void cancel() {
        this.upstream.cancel();
    }

    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    public final void onError(Throwable th) {
        if (this.done) {
            RxJavaPlugins.onError(th);
        } else {
            this.done = true;
            this.downstream.onError(th);
        }
    }

    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        // For example, after request(2), two items pass and the count drops to 0. A third item
        // then ends the stream with an error.
        if (get() != 0) {
            this.downstream.onNext(obj);
            BackpressureHelper.produced(this, 1L);
        } else {
            this.upstream.cancel();
            onError(new MissingBackpressureException("could not emit value due to lack of requests"));
        }
    }

    public final void onSubscribe(org.reactivestreams.Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Requested only after the downstream has subscribed, so its demand can be registered
            // first. Upstream itself is never throttled.
            subscription.request(Long.MAX_VALUE);
        }
    }

    public final void request(long j) {
        if (SubscriptionHelper.validate(j)) {
            // add caps the running total at Long.MAX_VALUE instead of overflowing. validate
            // rejects amounts of zero or less.
            BackpressureHelper.add(this, j);
        }
    }
}
