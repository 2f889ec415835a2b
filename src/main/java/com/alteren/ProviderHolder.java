/*
 * Activity-retained Hilt component that serves the retained lifecycle and builders for activity
 * components. The lifecycle is made on first request and then reused, while each
 * activityComponentBuilder call returns a new builder.
 */
package com.alteren;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Hilt-generated activity-retained component: owner is the SwitchingProvider that made it, and
 * lazyProvider gives the ActivityRetainedLifecycle, made once.
 */
public final class ProviderHolder implements ComponentMarker, ComponentScope, LifecycleMarker,
        ActivityRetainedComponent, GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    public final Provider lazyProvider;
    public final SwitchingProvider owner;
    public final ProviderHolder self = this;

    public ProviderHolder(SwitchingProvider host) {
        super();
        this.owner = host;
        // DoubleCheck.provider keeps the factory's first result, so every
        // getActivityRetainedLifecycle call returns the same lifecycle.
        this.lazyProvider = DoubleCheck.provider(new ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lazyProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder is made on each call; unlike the lifecycle it is not cached.
        return new ActivityComponent.Builder();
    }
}
