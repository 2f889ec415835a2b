package com.alteren;

/**
 * State of one client details section (profile or medical): LOADING while the request runs, then
 * ClientsLoaded or ClientsLoadFailed.
 */
public abstract class ClientDetailsResult {
    /** Set once the result has been handled (ResultFlaggingCoroutine). */
    public final java.util.concurrent.atomic.AtomicBoolean processed = new java.util.concurrent.atomic.AtomicBoolean(false);

    public static final ClientDetailsResult LOADING = new ClientDetailsResult() {
    };
}
