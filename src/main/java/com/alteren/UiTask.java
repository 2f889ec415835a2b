package com.alteren;

import android.view.View;
import android.view.ViewGroup;

import com.alteren.ui.base.BaseActivity;

/**
 * UI thread work posted by ModelFragment. Kind 0 shows (value true) or hides the activity's loader
 * over the screen; kind 1 sets the busy state of a fragment.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    public UiTask(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BaseActivity activity = (BaseActivity) target;
                View loader = activity.loader;
                ViewGroup parent = (ViewGroup) loader.getParent();
                if (value) {
                    // Added once; a loader already shown stays as it is.
                    if (parent == null) {
                        activity.addOverlayView(loader);
                    }
                } else if (parent != null) {
                    parent.removeView(loader);
                }
                return;
            }
            default:
                ((ModelFragment) target).setBusy(value);
        }
    }
}
