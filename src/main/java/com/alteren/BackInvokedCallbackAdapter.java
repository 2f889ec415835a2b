package com.alteren;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

/**
 * The platform back callback that PredictiveBackDelegateApi33 makes: a back press is handed to
 * the handler's handleBackInvoked.
 */
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final Object factory;
    public final MaterialBackHandler handler;

    public BackInvokedCallbackAdapter(Object factory, MaterialBackHandler handler) {
        this.factory = factory;
        this.handler = handler;
    }

    @Override
    public final void onBackInvoked() {
        this.handler.handleBackInvoked();
    }
}
