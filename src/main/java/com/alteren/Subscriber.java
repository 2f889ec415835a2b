/*
 * Callback interface shaped like the Reactive Streams Subscriber, but declared locally with Object
 * values.
 */
package com.alteren;

import org.reactivestreams.Subscription;

public interface Subscriber {
    void onComplete();

    void onError(Throwable error);

    void onNext(Object value);

    void onSubscribe(Subscription subscription);
}
