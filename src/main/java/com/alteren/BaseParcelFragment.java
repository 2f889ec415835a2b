package com.alteren;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment that keeps the binding from createBinding in holder and a Parcelable read from its
 * arguments bundle.
 */
public abstract class BaseParcelFragment<T extends Parcelable> extends Ea implements I50 {

    public F70 holder;
    public Parcelable savedArgs;

    public abstract F70 createBinding();

    public BaseParcelFragment() {
        super();
        // Providers 0-2 are registered for TimeViewModel and 3-5 for MainViewModel; each index
        // passed to ActivityViewModelProvider picks its role.
        DimenUtils.q(this,
                ViewModelKtClass.a(TimeViewModel.class),
                new ActivityViewModelProvider(this, 0),
                new ActivityViewModelProvider(this, 1),
                new ActivityViewModelProvider(this, 2)
        );
        DimenUtils.q(this,
                ViewModelKtClass.a(MainViewModel.class),
                new ActivityViewModelProvider(this, 3),
                new ActivityViewModelProvider(this, 4),
                new ActivityViewModelProvider(this, 5)
        );
    }

    @Override
    public final void H(Bundle bundle) {
        super.H(bundle);
        // Stays null when h is null or holds nothing under "KEY".
        savedArgs = this.h != null ? this.h.getParcelable("KEY") : null;
    }

    @Override
    public View J(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        holder = createBinding();
        F70 ret = holder;
        // A null binding gives a null view; a non-null binding must be a RootBinding or the cast
        // throws.
        return ret != null ? ((RootBinding) ret).root : null;
    }

    @Override
    public final void L() {
        super.L();
        // Cleared after super.L(), so holder is null until J runs again.
        holder = null;
    }

    @Override
    public void T(View view, Bundle bundle) {
        DimenUtils.t(view, new ViewCallback(1));
    }

    @Override
    public final hw getFragment() {
        return this;
    }
}
