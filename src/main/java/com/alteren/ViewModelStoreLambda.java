/*
 * Supplies, on demand and chosen by mode, the view-model store, the default creation extras or the
 * default factory of the activity hosting a fragment, so view models built with them are scoped to
 * that activity. requireActivity throws IllegalStateException when the fragment is not attached,
 * so invoke must run only while it is.
 */
package com.alteren;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int mode; // 0=getViewModelStore, 1=getDefaultViewModelCreationExtras, 2=getDefaultViewModelProviderFactory
    public final ClientProfileFragment owner;

    public ViewModelStoreLambda(final ClientProfileFragment owner, final int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                ClientProfileFragment f = owner;
                ViewModelStore viewModelStore = f.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            case 1:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            // Every mode other than 0 and 1 returns the factory.
            default: {
                ClientProfileFragment f = owner;
                ViewModelProvider.Factory defaultViewModelProviderFactory = f.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
    }
}
