package com.alteren;

public final class DualLoaderHolder implements FragmentEntryPoint, DialogEntryPoint, BottomSheetEntryPoint, ViewEntryPoint, ListEntryPoint, LifecycleMarker {
    public final ActivityComponent repository;
    public final GR firstLoader;
    public final GR secondLoader;
    public final ApplicationComponent owner;

    /**
     * Each loader wraps a SwitchingProvider in an FZ that starts from the shared FZ.c value. The
     * two differ only in the second argument, 0 or 1.
     */
    public DualLoaderHolder(ApplicationComponent applicationComponent, RetainedComponent retainedComponent, ActivityComponent activityComponent) {
        this.owner = applicationComponent;
        this.repository = activityComponent;
        SwitchingProvider firstLoaderObject = new SwitchingProvider(this, 0, 1);
        Object uninitialized = FZ.c;
        FZ firstCheck = new FZ();
        firstCheck.b = uninitialized;
        firstCheck.a = firstLoaderObject;
        this.firstLoader = firstCheck;

        SwitchingProvider secondLoaderObject = new SwitchingProvider(this, 1, 1);
        FZ secondCheck = new FZ();
        secondCheck.b = uninitialized;
        secondCheck.a = secondLoaderObject;
        this.secondLoader = secondCheck;
    }
}
