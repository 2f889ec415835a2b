/*
 * Known push providers, each with a fixed integer code: 0 and 23.
 */
package com.alteren;

public enum PushProvider {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    private final int value;

    PushProvider(int value) {
        this.value = value;
    }
}
