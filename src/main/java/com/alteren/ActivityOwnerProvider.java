package com.alteren;

/**
 * Supplies either the fragment itself or its host activity's view model inputs, chosen by kind.
 */
public final class ActivityOwnerProvider extends ArityLambda implements NoArgFunction {
    public final EditClientDetailsFragment owner;
    public final int kind;

    public ActivityOwnerProvider(final EditClientDetailsFragment owner, final int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke() {
        // Kind 0 returns the store, 1 the creation extras, 2 the default factory, and any other
        // value the fragment itself.
        switch (this.kind) {
            default: {
                return this.owner;
            }
            case 2: {
                final ViewModelFactoryHandle factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                AppChecks.checkNotNullExpressionValue("requireActivity().defaultViewModelProviderFactory", factory);
                return factory;
            }
            case 1: {
                return this.owner.requireActivity().getCreationExtras();
            }
            case 0: {
                final ViewModelStoreHandle store = this.owner.requireActivity().getViewModelStore();
                AppChecks.checkNotNullExpressionValue("requireActivity().viewModelStore", store);
                return store;
            }
        }
    }
}
