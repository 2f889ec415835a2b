/*
 * Supplies a ClassManagementFragment with its activity's view model store, creation extras or
 * default factory, chosen by kind: 0 gives the store, 1 the extras, and any other value the
 * factory. Each call asks requireActivity again, so it must run while the fragment is attached.
 */
package com.alteren;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityViewModelProvider extends Lambda implements Function0 {
	public final int kind;
	public final ClassManagementFragment fragment;

	public FragmentActivityViewModelProvider(ClassManagementFragment fragment, int i) {
		super(0);
		this.kind = i;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
		case 0:
			ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
			// The store and the factory are null-checked before they are returned; the extras are
			// returned unchecked.
			Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
			return store;
		case 1:
			return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
		default:
			ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
			Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
			return factory;
		}
	}
}
