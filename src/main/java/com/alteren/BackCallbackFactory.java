package com.alteren;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

/**
 * Makes the platform back callback for a back handler (Material's package-private
 * MaterialBackOrchestrator.BackCallbackDelegate role); PredictiveBackDelegateApi33 is the API 33 one.
 */
public abstract class BackCallbackFactory {
    public abstract OnBackInvokedCallback createOnBackInvokedCallback(MaterialBackHandler listener);
}
