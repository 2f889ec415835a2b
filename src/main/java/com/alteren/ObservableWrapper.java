package com.alteren;

/**
 * Subscribes observers straight to upstream; value is stored but not read here.
 */
public final class ObservableWrapper extends ObservableBase {
    public final Object value;
    public final SourceObservable upstream;

    public ObservableWrapper(Object value, SourceObservable upstream) {
        this.value = value;
        this.upstream = upstream;
    }

    @Override // com.alteren.ObservableBase
    public final void subscribeActual(Observer2 observer) {
        this.upstream.subscribe(observer);
    }
}
