/*
 * A callback that gets the Disposable of a starting request but does not use it. Its only effect
 * is to turn the view model's loading state on.
 */
package com.alteren;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs when a request starts: shows loading when the request tracks it.
 */
public final class SubscribeHandler implements Function1<Disposable, Unit> {
    public final ReactiveViewModel viewModel;
    public final boolean trackLoading;

    public SubscribeHandler(ReactiveViewModel viewModel, boolean trackLoading) {
        this.viewModel = viewModel;
        this.trackLoading = trackLoading;
    }

    @Override
    public Unit invoke(Disposable disposable) {
        // When trackLoading is false, loading is left as it is.
        if (trackLoading) {
            viewModel.setLoading(true);
        }
        return Unit.INSTANCE;
    }
}
