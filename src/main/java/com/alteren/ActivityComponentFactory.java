package com.alteren;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alteren.ui.base.Hilt_BaseActivity;

/**
 * Injects a Hilt activity once its context is available. Kind 1 is Hilt_BaseActivity, whose
 * BaseActivity has no injected members, so injection only creates its component.
 */
public final class ActivityComponentFactory implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ActivityComponentFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_BaseActivity activity = (Hilt_BaseActivity) target;
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
