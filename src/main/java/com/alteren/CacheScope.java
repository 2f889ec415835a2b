/*
 * Four cache scopes, each paired with a fixed integer code from 0 to 3.
 */
package com.alteren;

public enum CacheScope {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    public int getCode() {
        return code;
    }

    CacheScope(int code) {
        this.code = code;
    }
}
