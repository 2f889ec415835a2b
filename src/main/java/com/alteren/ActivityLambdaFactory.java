package com.alteren;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of an activity's view model (viewModels()): kind 0 gives the activity's default
 * factory, 1 its ViewModelStore, 2 its default CreationExtras.
 */
public final class ActivityLambdaFactory implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityLambdaFactory(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
