package com.alteren;

/** Hears whether a request reached the back end and was accepted. */
public interface CompletionCallback {
    void onComplete(boolean success);
}
