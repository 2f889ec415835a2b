package com.alteren;

/**
 * The one DefaultsProvider, which every SharedDefaults shares as SharedDefaults.DEFAULT.
 */
public final class DefaultsProvider {
    public static final DefaultsProvider INSTANCE = new DefaultsProvider();

    private DefaultsProvider() {
    }
}
