package com.alteren;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Lifecycle callback base that also receives dialog cancel events.
 */
public abstract class BaseCancelCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
}
