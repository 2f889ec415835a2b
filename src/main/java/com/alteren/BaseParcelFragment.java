/*
 * A bottom sheet dialog base for subclasses that supply a ViewBinding. In onCreate it reads a
 * Parcelable argument stored under "KEY". In onCreateView it builds the binding through
 * createBinding and shows its root. In onDestroyView it drops the binding again. The constructor
 * creates two view model lazies, one for TimeViewModel and one for MainViewModel, each given three
 * ActivityViewModelProvider instances numbered 0 to 5. onViewCreated queues a ViewCallback for
 * after layout.
 */
package com.alteren;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Reflection;

public abstract class BaseParcelFragment<T extends Parcelable> extends BottomSheetDialogFragment {

    public ViewBinding holder;
    public Parcelable savedArgs;

    public abstract ViewBinding createBinding();

    public BaseParcelFragment() {
        super();
        FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(TimeViewModel.class),
                new ActivityViewModelProvider(this, 0),
                new ActivityViewModelProvider(this, 1),
                new ActivityViewModelProvider(this, 2)
        );
        FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ActivityViewModelProvider(this, 3),
                new ActivityViewModelProvider(this, 4),
                new ActivityViewModelProvider(this, 5)
        );
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // savedArgs stays null when the fragment was created without an arguments bundle.
        savedArgs = this.getArguments() != null ? this.getArguments().getParcelable("KEY") : null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        holder = createBinding();
        ViewBinding ret = holder;
        // If a subclass's createBinding returns null, the fragment gets no view.
        return ret != null ? ret.getRoot() : null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView(), so holder is null until onCreateView runs again.
        holder = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // doOnLayout runs the callback once the view has been laid out, or right away if it
        // already has been.
        ViewKt.doOnLayout(view, new ViewCallback(1));
    }

    public final Fragment getFragment() {
        return this;
    }
}
