package com.alteren;

/**
 * Supplies activity-scoped view model inputs for a fragment; index selects which one.
 */
public final class ActivityViewModelProvider extends ArityLambda implements NoArgFunction {
    public final BaseParcelFragment fragment;
    public final int index;

    public ActivityViewModelProvider(final BaseParcelFragment fragment, final int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // Indexes 0 and 3 return the view model store, 1 and 4 the creation extras, 2 and any
        // other value the default factory. Every branch reads from the host activity, not the
        // fragment.
        switch (this.index) {
            default: {
                final ViewModelFactoryHandle factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                AppChecks.checkNotNullExpressionValue("requireActivity().defaultViewModelProviderFactory", factory);
                return factory;
            }
            case 4: {
                return this.fragment.requireActivity().getCreationExtras();
            }
            case 3: {
                final ViewModelStoreHandle store = this.fragment.requireActivity().getViewModelStore();
                AppChecks.checkNotNullExpressionValue("requireActivity().viewModelStore", store);
                return store;
            }
            case 2: {
                final ViewModelFactoryHandle factory2 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                AppChecks.checkNotNullExpressionValue("requireActivity().defaultViewModelProviderFactory", factory2);
                return factory2;
            }
            case 1: {
                return this.fragment.requireActivity().getCreationExtras();
            }
            case 0: {
                final ViewModelStoreHandle store2 = this.fragment.requireActivity().getViewModelStore();
                AppChecks.checkNotNullExpressionValue("requireActivity().viewModelStore", store2);
                return store2;
            }
        }
    }
}
