package com.alteren;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store and creation-extras producers of a fragment's view model lazy (androidx
 * fragment-ktx {@code viewModels()}), both reading the owner that ownerLazy resolves. Each screen
 * has a pair of kinds: the even one gives the owner's ViewModelStore, the odd one its default
 * CreationExtras (or CreationExtras.Empty when the owner has no defaults).
 */
public final class ViewModelStoreProvider implements Function0 {
    public final Lazy ownerLazy;
    public final int kind;

    public ViewModelStoreProvider(Lazy ownerLazy, int kind) {
        this.ownerLazy = ownerLazy;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        switch (this.kind) {
            case 6: case 12: case 16: case 18: case 22: case 24: case 26:
                return owner.getViewModelStore();
            case 7: case 13: case 17: case 19: case 23: case 25: case 27:
                return owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
            default:
                throw new IllegalStateException("Unknown view model store provider kind " + this.kind);
        }
    }
}
