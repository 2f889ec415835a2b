/*
 * Serves as a no-argument function for ClientsFragment, and index selects what invoke returns from
 * the host activity. Indexes 0 and 3 return the view model store, 1 and 4 the creation extras, and
 * 2 or any other value the default factory. Because all three come from the activity, view models
 * obtained through them belong to the activity's scope rather than the fragment's.
 */
package com.alteren;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the owning activity's view model store, creation extras or factory, chosen by index.
public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final int index;
    public final ClientsFragment owner;

    /**
     * super(0) sets arity 0, matching Function0.
     */
    public ViewModelStoreProducer(ClientsFragment owner, int index) {
        super(0);
        this.index =index;
        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only while it is.
        switch (index) {
            case 0:
                ViewModelStore default0 = owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(default0, "requireActivity().viewModelStore");
                return default0;
            case 1:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelProvider.Factory defaultFactory0 = owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultFactory0, "requireActivity().defaultViewModelProviderFactory");
                return defaultFactory0;
            case 3:
                ViewModelStore store = owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            case 4:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory factory = owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }

    }
}
