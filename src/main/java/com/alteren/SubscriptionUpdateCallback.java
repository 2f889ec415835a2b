package com.alteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success of a change to a client subscription (kind 2 freeze, 3 suspend, 4 delete): the
 * subscriptions are loaded again to show it.
 */
public final class SubscriptionUpdateCallback implements Function1<Object, Unit> {
    public final ViewModelHolder viewModel;
    public final int kind;

    public SubscriptionUpdateCallback(ViewModelHolder viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object response) {
        viewModel.reload();
        return Unit.INSTANCE;
    }
}
