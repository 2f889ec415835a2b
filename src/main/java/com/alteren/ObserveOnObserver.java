package com.alteren;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Step of ReactiveViewModel's request chain: hands the result of the request to downstream on
 * scheduler (the main thread).
 */
public final class ObserveOnObserver<T> implements SingleObserver<T> {
    public final SingleObserver<? super T> downstream;
    public final Scheduler scheduler;

    public ObserveOnObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        scheduler.scheduleDirect(() -> downstream.onSuccess(value));
    }

    @Override
    public void onError(Throwable e) {
        scheduler.scheduleDirect(() -> downstream.onError(e));
    }
}
