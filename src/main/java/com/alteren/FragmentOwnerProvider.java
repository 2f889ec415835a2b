/*
 * Supplies what a view model lookup needs, picked by index. Index 0 gives the hosting activity's
 * ViewModelStore, 1 its default creation extras, 2 its default factory, and any other index gives
 * the fragment itself. Because the first three come from the activity, view models built with them
 * are scoped to the activity and shared with its other fragments.
 */
package com.alteren;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final int index;
    public final ClientProfileFragment fragment;

    public FragmentOwnerProvider(ClientProfileFragment profileFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = profileFragment;
    }

    @Override // com.alteren.Function0
    public final Object invoke() {
        ClientProfileFragment profileFragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        switch (this.index) {
            case 0:
                ViewModelStore viewModelStore = profileFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                return profileFragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelProvider.Factory viewModelFactoryHandle = profileFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(viewModelFactoryHandle, "requireActivity().defaultViewModelProviderFactory");
                return viewModelFactoryHandle;
            default:
                return profileFragment;
        }
    }
}
