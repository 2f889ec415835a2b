package com.alteren;

/**
 * The screen that owns client subscription rows (ClientSubscriptionView.callback): the row's
 * buttons open its dialogs.
 */
public interface SubscriptionCallback {
}
