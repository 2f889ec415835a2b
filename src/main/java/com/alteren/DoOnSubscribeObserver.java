/*
 * Wraps a SingleObserver so a side effect runs when the subscription starts, before downstream
 * receives the Disposable. Success values and errors are passed on unchanged.
 */
package com.alteren;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

/**
 * Step of ReactiveViewModel's request chain: tells onSubscribe that the request started, then
 * passes everything on to downstream.
 */
public final class DoOnSubscribeObserver<T> implements SingleObserver<T> {
    public final SingleObserver<? super T> downstream;
    public final Consumer<? super Disposable> onSubscribe;

    public DoOnSubscribeObserver(SingleObserver<? super T> downstream, Consumer<? super Disposable> onSubscribe) {
        this.downstream = downstream;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // If the consumer throws, Exceptions.propagate rethrows the exception, wrapping it only
        // when it is checked. downstream.onSubscribe is then never called, so downstream never
        // gets the Disposable.
        try {
            onSubscribe.accept(d);
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
