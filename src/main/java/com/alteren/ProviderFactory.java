package com.alteren;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ProviderFactory implements InstanceFactory {
    public final Provider executorProvider;
    public final Provider client;
    public final DataSourceFactory dataSourceFactory;
    public final Provider settingsProvider;
    public final Provider preferencesProvider;

    public ProviderFactory(Provider provider, Provider provider2, DataSourceFactory factory, Provider provider3, Provider provider4) {
        executorProvider = provider;
        client = provider2;
        dataSourceFactory = factory;
        settingsProvider = provider3;
        preferencesProvider = provider4;
    }

    @Override
    public final Object get() {
        Executor executor = (Executor) executorProvider.get();
        BackendClient backendClient = (BackendClient) client.get();
        DataSource dataSource = (DataSource) dataSourceFactory.get();
        SettingsStore settings = (SettingsStore) settingsProvider.get();
        PreferencesStore preferences = (PreferencesStore) preferencesProvider.get();
        return new SchedulerService(executor, backendClient, dataSource, settings, preferences);
    }
}
