package com.alteren;

public final class FragmentActivityViewModelProvider extends ArityLambda implements ValueProvider {
	public final int kind;
	public final ClassManagementFragment fragment;

	public FragmentActivityViewModelProvider(ClassManagementFragment fragment, int i) {
		super(0);
		this.kind = i;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		// Kind 0 gives the store, 1 the creation extras, and anything else the factory. All come
		// from the host activity, so the fragment shares the activity's ViewModels.
		// requireActivity throws when the fragment is detached.
		switch (this.kind) {
		case 0:
			ModelStore store = this.fragment.requireActivity().getViewModelStore();
			NullCheck.checkExpression("requireActivity().viewModelStore", store);
			return store;
		case 1:
			return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
		default:
			ViewModelFactoryHandle factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
			NullCheck.checkExpression("requireActivity().defaultViewModelProviderFactory", factory);
			return factory;
		}
	}
}
