package com.alteren;

import com.alteren.network.responsedaos.TypApiError;

/**
 * A failed request: the text to show, the HTTP status code (0 when there is none) and the
 * server's error object, if it sent one.
 */
public final class ErrorResult {
    public final String message;
    public final int code;
    public final TypApiError apiError;

    public ErrorResult(String message, int code, TypApiError apiError) {
        this.message = message;
        this.code = code;
        this.apiError = apiError;
    }
}
