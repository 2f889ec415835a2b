/*
 * Dagger factory that builds a new DefaultScheduler on every get() call from an executor, a
 * backend registry, a work scheduler, an event store and a synchronization guard. Field names do
 * not match these types, so go by the casts in get(). Nothing is cached here.
 */
package com.alteren;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    public final Provider executorProvider;
    public final Provider client;
    public final SchedulingModule_WorkSchedulerFactory dataSourceFactory;
    public final Provider settingsProvider;
    public final Provider preferencesProvider;

    public ProviderFactory(Provider provider, Provider provider2, SchedulingModule_WorkSchedulerFactory factory, Provider provider3, Provider provider4) {
        executorProvider = provider;
        client = provider2;
        dataSourceFactory = factory;
        settingsProvider = provider3;
        preferencesProvider = provider4;
    }

    @Override
    public final Object get() {
        // Each provider is called once per get(), in constructor order; a provider returning
        // another type makes its cast throw ClassCastException.
        Executor executor = (Executor) executorProvider.get();
        BackendRegistry backendClient = (BackendRegistry) client.get();
        // The work scheduler comes from a concrete SchedulingModule factory rather than a javax
        // Provider.
        WorkScheduler dataSource = (WorkScheduler) dataSourceFactory.get();
        EventStore settings = (EventStore) settingsProvider.get();
        SynchronizationGuard preferences = (SynchronizationGuard) preferencesProvider.get();
        return new DefaultScheduler(executor, backendClient, dataSource, settings, preferences);
    }
}
