package com.alteren;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

/**
 * The app's dependency graph, built by TypApp.onCreate: one provider per SwitchingProvider index
 * (0 io scheduler, 1 main scheduler, 2 push token uploader, 3 the Retrofit factory ApiEndpoint,
 * 4 ApiClient, 5 SimpleDependency).
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public Provider<Object> providerForId0;
    public Provider<Object> providerForId1;
    public Provider<Object> providerForId2;
    public Provider<Object> providerForId3;
    public Provider<Object> providerForId4;
    public Provider<Object> providerForId5;

    /** SwitchingProvider id 1, index 0 makes the activity-retained component's builder. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return (ActivityRetainedComponentBuilder) new SwitchingProvider(this, 0, 1).get();
    }

    /** No module sets the flag, so Hilt keeps its default for fragments' getContext(). */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
