package com.alteren;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DualLoaderHolder implements FragmentEntryPoint, DialogEntryPoint, BottomSheetEntryPoint, ViewEntryPoint, ListEntryPoint, LifecycleMarker {
    public final ActivityComponent repository;
    public final Provider firstLoader;
    public final Provider secondLoader;
    public final AppComponent owner;

    /**
     * Each loader wraps a SwitchingProvider in a DoubleCheck, which makes its value once. The
     * two differ only in the second argument, 0 or 1.
     */
    public DualLoaderHolder(AppComponent applicationComponent, ProviderHolder retainedComponent, ActivityComponent activityComponent) {
        this.owner = applicationComponent;
        this.repository = activityComponent;
        SwitchingProvider firstLoaderObject = new SwitchingProvider(this, 0, 1);
        this.firstLoader = DoubleCheck.provider(firstLoaderObject);

        SwitchingProvider secondLoaderObject = new SwitchingProvider(this, 1, 1);
        this.secondLoader = DoubleCheck.provider(secondLoaderObject);
    }
}
