/*
 * Delivers a single value to a reactive Observer either directly or, once async fusion has been
 * requested, by storing it and signalling onNext(null) so the consumer collects it with poll. The
 * int state from the counter base class records what has happened and blocks a second emission.
 */
package com.alteren;

/*
 * States: 2 value emitted, 4 disposed, 8 fusion requested,
 * 16 fused value ready, 32 fused value consumed.
 */
public class SingleResultEmitter extends AbstractNonOfferableCounter {
    public final io.reactivex.Observer downstream;
    public Object value;


    public SingleResultEmitter(io.reactivex.Observer downstream) {
        this.downstream = downstream;
    }

    public void onSuccess(Object value) {
        emit(value);
    }

    public final void emit(Object value) {
        int state = get();
        // Already emitted, disposed or holding a fused value.
        if ((state & 0x36) != 0) {
            return;
        }
        io.reactivex.Observer actual = downstream;
        if (state == 8) {
            this.value = value;
            // The state is set before onNext so that a poll made inside onNext finds the value.
            lazySet(16);
            actual.onNext(null);
        } else {
            lazySet(2);
            actual.onNext(value);
        }

        // onComplete is skipped if the observer disposed during onNext.
        if (get() != 4) {
            actual.onComplete();
        }
    }

    @Override
    public void dispose() {
        set(4);
        value = null;
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return get() == 4;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final int requestFusion(int mode) {
        // Accepts async mode and switches to the fusion-requested state.
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public final Object poll() {
        // Returns the value only once, then moves to 32 so isEmpty is true and later calls return
        // null.
        if (get() == 16) {
            Object v = value;
            value = null;
            lazySet(32);
            return v;
        }
        return null;
    }

}
