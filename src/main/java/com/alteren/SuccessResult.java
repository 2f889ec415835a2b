package com.alteren;

/**
 * A request that succeeded, with its response.
 */
public final class SuccessResult {
    public final Object data;

    public SuccessResult(Object data) {
        this.data = data;
    }
}
