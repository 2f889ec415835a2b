package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The kind decides how the source is read. 0 and 1 expect an ObservableSource, and any other value expects an
 * ArrayList. A wrong source type throws ClassCastException in iterator().
 */
public final class IterableAdapter implements Iterable {
    public final int kind;
    public final Object source;

    public IterableAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                // Each call subscribes again, so every iteration re-runs the source.
                BlockingObservableLatest.BlockingObservableLatestIterator iterator = new BlockingObservableLatest.BlockingObservableLatestIterator();
                Observable.wrap((ObservableSource) this.source).materialize().subscribe(iterator);
                return iterator;
            case 1:
                BlockingObservableNext.NextObserver observer = new BlockingObservableNext.NextObserver();
                return new BlockingObservableNext.NextIterator((ObservableSource) this.source, observer);
            default:
                return ((ArrayList) this.source).iterator();
        }
    }
}
