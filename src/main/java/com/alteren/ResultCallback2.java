package com.alteren;

/**
 * onSuccess receives attemptedKey in addition to the requested key.
 */
public interface ResultCallback2 {
    void onError(vC key, Exception exc, Zl fetcher, nm source);

    void onSuccess(vC key, Object obj, Zl fetcher, nm source, vC attemptedKey);
}
