package com.alteren;

/**
 * State of one client details section (profile or medical): LOADING while the request runs, then
 * ClientsLoaded or ClientsLoadFailed.
 */
public abstract class ClientDetailsResult {
    public static final ClientDetailsResult LOADING = new ClientDetailsResult() {
    };
}
