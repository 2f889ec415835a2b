package com.alteren;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The slot of the other source's Disposable that UntilOtherObserver disposes when it terminates
 * (kind 2); stands for RxJava's package-private ObservableTakeUntil's OtherObserver.
 */
public final class SignalObserver extends AtomicReference<Disposable> {
    public final Object parent;
    public final int kind;

    public SignalObserver(Object parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }
}
