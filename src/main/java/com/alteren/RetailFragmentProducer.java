package com.alteren;

import kotlin.jvm.functions.Function0;

/**
 * Producers of RetailSubscriptionFragment's view model lazies (androidx fragment-ktx
 * activityViewModels / viewModels). The client-selection view model is the activity's, shared
 * with the clients list that picks the customer: kind 0 gives the activity's ViewModelStore, 1 its
 * default CreationExtras, 2 its default factory. Kind 3 gives the fragment itself, the owner of
 * RetailViewModel.
 */
public final class RetailFragmentProducer implements Function0 {
    public final RetailSubscriptionFragment fragment;
    public final int kind;

    public RetailFragmentProducer(RetailSubscriptionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
