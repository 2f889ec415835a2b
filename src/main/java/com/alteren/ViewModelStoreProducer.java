package com.alteren;

// Supplies the owning activity's view model store, creation extras or factory, chosen by index.
public final class ViewModelStoreProducer extends ArityLambda implements Function0 {
    public final int index;
    public final ClientsFragment owner;

    public ViewModelStoreProducer(ClientsFragment owner, int index) {
        super(0);
        this.index =index;
        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        // Indexes 0–2 and 3–5 give the same three values: store, creation extras, factory. Any
        // index above 4 yields the factory.
        switch (index) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                ViewModelStore default0 = owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue("requireActivity().viewModelStore", default0);
                return default0;
            case 1:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelProviderFactory defaultFactory0 = owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue("requireActivity().defaultViewModelProviderFactory", defaultFactory0);
                return defaultFactory0;
            case 3:
                ViewModelStore store = owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue("requireActivity().viewModelStore", store);
                return store;
            case 4:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProviderFactory factory = owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue("requireActivity().defaultViewModelProviderFactory", factory);
                return factory;
        }

    }
}
