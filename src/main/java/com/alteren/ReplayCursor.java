package com.alteren;

import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One subscriber's place in LinkedReplayBuffer: the node it has reached, whether it is cancelled,
 * and the observer it replays to; stands for RxJava's package-private
 * ObservableReplay.InnerDisposable.
 */
public final class ReplayCursor extends AtomicInteger {
    public final Observer child;
    public Object index;
    public volatile boolean cancelled;

    public ReplayCursor(Observer child) {
        this.child = child;
    }
}
