package com.alteren;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of a fragment's view model lazy (androidx fragment-ktx
 * {@code viewModels()}): the default factory of the owner that ownerLazy resolves, or the
 * fragment's own when the owner has none. The kind tells the screens apart (4 ClientSubscriptions,
 * 6 Dashboard, 7 DropIn, 9 Invoices, 10 Login, 12 RetailSubscription); all behave the same.
 */
public final class ViewModelFactoryProvider implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(int kind, Fragment fragment, Lazy ownerLazy) {
        this.kind = kind;
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        Object owner = this.ownerLazy.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
