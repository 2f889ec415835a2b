package com.alteren;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of TypApp in place of Hilt's generated one. TypApp builds its dependency graph itself,
 * in onCreate; the activities' Hilt managers reach it through generatedComponent().
 */
public abstract class Hilt_TypApp extends Application implements GeneratedComponentManager<Object> {

    @Override
    public final Object generatedComponent() {
        return TypApp.dependencies;
    }
}
