package com.alteren;

import dagger.internal.Provider;

/** A component whose SwitchingProviders (ids other than 0 and 1) read these two providers. */
public final class ScopedComponent {
    public Provider<Object> retrofitBuilderProvider;
    public Provider<Object> schedulerProvider;
}
