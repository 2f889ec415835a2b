package com.alteren;

import dagger.internal.Provider;

/**
 * The app's dependency graph, built by TypApp.onCreate: one provider per SwitchingProvider index
 * (0 io scheduler, 1 main scheduler, 2 push token uploader, 3 the Retrofit factory ApiEndpoint,
 * 4 ApiClient, 5 SimpleDependency).
 */
public final class AppComponent {
    public Provider<Object> providerForId0;
    public Provider<Object> providerForId1;
    public Provider<Object> providerForId2;
    public Provider<Object> providerForId3;
    public Provider<Object> providerForId4;
    public Provider<Object> providerForId5;
}
