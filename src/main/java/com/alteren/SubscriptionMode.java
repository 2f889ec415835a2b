package com.alteren;

/**
 * What a request run by ReactiveViewModel reports on its own: the loading state, its errors, or
 * both.
 */
public enum SubscriptionMode {
    LOADING_AND_ERRORS,
    LOADING,
    ERRORS
}
