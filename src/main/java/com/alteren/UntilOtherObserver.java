package com.alteren;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Relays upstream events to downstream through the emit helpers, serialized by this counter and
 * the error holder. Upstream termination disposes the other observer.
 */
public final class UntilOtherObserver extends AtomicInteger implements Observer2, Disposable {

    public final Observer2 downstream;
    public final ErrorHolder errors = new ErrorHolder();
    public final SignalObserver otherObserver = new SignalObserver(this, 2);
    public final AtomicReference upstream = new AtomicReference();

    public UntilOtherObserver(Observer2 observer2) {
        this.downstream = observer2;
    }

    @Override // com.alteren.Disposable
    public final void dispose() {
        // Disposing cuts both the upstream and the other source.
        DisposableHelper.dispose(this.upstream);
        DisposableHelper.dispose(this.otherObserver);
    }

    @Override // com.alteren.Observer2
    public final void onComplete() {
        DisposableHelper.dispose(this.otherObserver);
        ViewFinder.emitComplete(this.downstream, this, this.errors);
    }

    @Override // com.alteren.Observer2
    public final void onError(Throwable error) {
        DisposableHelper.dispose(this.otherObserver);
        ViewFinder.emitError(this.downstream, error, this, this.errors);
    }

    @Override // com.alteren.Observer2
    public final void onNext(Object value) {
        ViewFinder.emitNext(this.downstream, value, this, this.errors);
    }

    @Override // com.alteren.Observer2
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this.upstream, disposable);
    }
}
