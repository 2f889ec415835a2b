package com.alteren;

import android.content.Intent;

/**
 * An intent sent to a service through LocalBinder (Firebase's WithinAppServiceConnection
 * BindRequest): the intent to handle.
 */
public final class IntentRequest {
    public final Intent intent;

    public IntentRequest(Intent intent) {
        this.intent = intent;
    }
}
