package com.alteren;

import com.alteren.network.FlavorApiCalls;

import java.util.HashMap;

/**
 * Gives the FlavorApiCalls service (the endpoints ApiCalls lacks) per base URL, built on the
 * clients of the shared ApiEndpoint.
 */
public final class ApiClient {
    public final ApiEndpoint retrofitBuilder;
    private final HashMap<String, FlavorApiCalls> services = new HashMap<>();

    public ApiClient(ApiEndpoint retrofitBuilder) {
        this.retrofitBuilder = retrofitBuilder;
    }

    /** One service per base URL string, built on first use. */
    public FlavorApiCalls getService(String baseUrl) {
        FlavorApiCalls service = this.services.get(baseUrl);
        if (service == null) {
            service = this.retrofitBuilder.createRetrofit(baseUrl).create(FlavorApiCalls.class);
            this.services.put(baseUrl, service);
        }
        return service;
    }
}
