package com.alteren;

import kotlin.jvm.functions.Function0;

/**
 * Gives the client profile's view model the host activity's store (index 0), creation extras (1)
 * or default factory (2), so the profile tabs share it.
 */
public final class ActivityScopeProducer implements Function0 {
    public final ClientProfileFragment fragment;
    public final int index;

    public ActivityScopeProducer(ClientProfileFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
