package com.alteren.ui.base;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.alteren.SupplierFactory;
import com.alteren.ActivityComponentFactory;
import com.alteren.ViewModelFactoryHandle;
import com.alteren.ViewFinder;
import com.alteren.MarkerInterface;
import com.alteren.ViewModelStore;
import com.alteren.ActivityRetainedHolder;
import com.alteren.HiltViewModelFactory;
import com.alteren.ActivityComponentManager;
import com.alteren.ActivityViewModelFactory;
import com.alteren.ActivityRetainedViewModel;
import com.alteren.GeneratedComponentManager;
import com.alteren.CreationExtras;
import com.alteren.ActivityComponent;
import com.alteren.ViewModelProvider;
import com.alteren.ReflectionFactory;

import java.util.Collections;
import java.util.Objects;

public abstract class Hilt_BaseActivity extends LocaleActivity implements GeneratedComponentManager {
    public ActivityRetainedHolder viewModelHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_BaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.i(new ActivityComponentFactory(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactoryHandle d() {
        final ViewModelFactoryHandle defaultFactory = super.d();
        ((ActivityComponent) (MarkerInterface) ViewFinder.getEntryPoint(MarkerInterface.class, this)).getClass();
        // The default factory must be non-null. An empty map of view-model keys is passed.
        return new HiltViewModelFactory(Collections.emptyMap(), Objects.requireNonNull(defaultFactory), new SupplierFactory(14));
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Retained state is set up only when the application provides generated components.
        // Otherwise viewModelHolder stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            final ActivityComponentManager activityComponentManager = (ActivityComponentManager) this.componentManager().delegate;
            final ComponentActivity activity = activityComponentManager.activity;
            final ActivityViewModelFactory factory = new ActivityViewModelFactory(0, (ComponentActivity) activityComponentManager.delegate);
            final ViewModelStore store = activity.h();
            final CreationExtras extras = activity.e();
            // The holder lives in a ViewModel, so it outlives configuration changes of this
            // activity.
            final ActivityRetainedHolder holder = ((ActivityRetainedViewModel) new ViewModelProvider(store, factory, extras).get(ReflectionFactory.getOrCreateKotlinClass(ActivityRetainedViewModel.class))).holder;
            this.viewModelHolder = holder;
            // Extras are attached only when absent. onDestroy clears them, so each new instance
            // sets its own.
            if (holder.extras == null) {
                holder.extras = this.e();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final ActivityRetainedHolder viewModelHolder = this.viewModelHolder;
        if (viewModelHolder != null) {
            // Dropped so the retained holder does not keep extras from a destroyed instance.
            viewModelHolder.extras = null;
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field, so only one manager is ever created.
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
