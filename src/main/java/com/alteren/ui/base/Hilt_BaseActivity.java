/*
 * Wires the activity into Hilt dependency injection. It creates its component manager lazily,
 * registers a context-available listener in the constructor and wraps the default ViewModel
 * factory with Hilt's. It also keeps a SavedStateHandleHolder from onCreate to onDestroy. Because
 * it extends LocaleActivity, the locale is applied to the base context beneath it.
 */
package com.alteren.ui.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alteren.ActivityComponentFactory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BaseActivity extends LocaleActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder viewModelHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_BaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityComponentFactory(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The default factory must be non-null. Hilt wraps it in its view-model factory.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the Application is itself a Hilt component manager;
        // otherwise viewModelHolder stays null and onDestroy skips clearing it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            final SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
            this.viewModelHolder = holder;
            // Default creation extras are handed over only when the holder reports itself invalid.
            if (holder.isInvalid()) {
                holder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final SavedStateHandleHolder viewModelHolder = this.viewModelHolder;
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unsynchronised first read see a
        // fully built manager, and the second check under componentLock lets only one manager be
        // created when two threads race here.
        if (this.componentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
