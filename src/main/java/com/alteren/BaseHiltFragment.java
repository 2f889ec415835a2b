/*
 * Hilt base fragment that wraps the fragment's context in a component-aware ContextWrapper, lazily
 * creates the FragmentComponentManager and routes default ViewModel factories through Hilt. Both
 * onAttach overloads set up the wrapper and, once per instance, fetch the generated component.
 * getContext and onGetLayoutInflater then hand out the wrapped context instead of the raw one.
 */
package com.alteren;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<ViewModelClass extends ReactiveViewModel, ActivityInterface, FragmentModel extends Parcelable>
        extends BaseFragment<ViewModelClass, ActivityInterface, FragmentModel>
        implements GeneratedComponentManager<Object> {

    /**
     * Created once on first attach and reused afterwards, so every caller of getContext sees the
     * same wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * True when the get-context fix is disabled; getContext then keeps returning the wrapper even
     * when the base fragment has no context.
     */
    public boolean needsComponentContext;
    /**
     * volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the component step runs only once per fragment
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A fragment re-attached to a different activity would keep a wrapper around the old one,
        // so checkState throws IllegalStateException in that case.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and the fragment type are checked.
            LoginFragment_GeneratedInjector component = (LoginFragment_GeneratedInjector) generatedComponent();
            LoginFragment loginFragment = (LoginFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and the fragment type are checked.
            LoginFragment_GeneratedInjector component = (LoginFragment_GeneratedInjector) generatedComponent();
            LoginFragment loginFragment = (LoginFragment) this;
            component.getClass();
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext() is used because this class's getContext calls back into this
            // method and would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final Context getContext() {
        // Before attach, or after the base context is gone, this returns null unless the fix flag
        // keeps the wrapper available.
        if (super.getContext() == null && !needsComponentContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the component context rather than the plain
        // activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models, with the default factory as
        // the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
