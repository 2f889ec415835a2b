/*
 * Observable operator that wraps the downstream observer in a different observer for each mode and
 * subscribes it to the upstream source. Most modes only choose the wrapper. Mode 6 instead gives
 * the observer a DisposableSlot and runs a drain loop that can subscribe to the source several
 * times.
 */
package com.alteren;

public final class SwitchSubscribeOperator extends UpstreamObservable {
    public final int mode;

    public SwitchSubscribeOperator(UpstreamSource mn, int i) {
        super(mn);
        this.mode = i;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        switch (this.mode) {
            case 0:
                this.source.subscribe(new PassThroughObserver(0, observer));
                return;
            case 1:
                SingleSafeObserver observer2 = new SingleSafeObserver();
                observer2.downstream = observer;
                this.source.subscribe(observer2);
                return;
            case 2:
                this.source.subscribe(new SingleSafeObserver(1, observer));
                return;
            case 3:
                this.source.subscribe(new SingleSafeObserver(2, observer));
                return;
            case 4:
                // This variant always fails with a NullPointerException.
                try {
                    throw null;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    RuntimeChecks.throwIfFatal(e);
                    RuntimeChecks.onError(e);
                    NullPointerException cause = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    cause.initCause(e);
                    throw cause;
                }
            case 5:
                this.source.subscribe(new SingleSafeObserver(3, observer));
                return;
            case 6:
                DisposableSlot slot = new DisposableSlot();
                // Handing the slot over first lets the downstream dispose before any subscription
                // starts.
                observer.onSubscribe(slot);
                ResubscribeObserver resubscriber = new ResubscribeObserver(observer, slot, this.source);
                // Only the call that moves the counter up from 0 runs the loop; other calls only
                // raise the count.
                if (resubscriber.getAndIncrement() == 0) {
                    int missed = 1;
                    do {
                        resubscriber.source.subscribe(resubscriber);
                        // Requests made during subscribe keep the counter above zero, so the loop
                        // goes again: a counter at 2 minus 1 leaves 1 and loops, then 1 minus 1
                        // reaches 0 and exits.
                        missed = resubscriber.addAndGet(-missed);
                    } while (missed != 0);
                }
                return;
            case 7:
                this.source.subscribe(new ForwardingObserver(observer));
                return;
            // Mode 8, and any value not listed, subscribes through SourceObserver(1).
            default:
                this.source.subscribe(new SourceObserver(1, observer));
                return;
        }
    }
}
