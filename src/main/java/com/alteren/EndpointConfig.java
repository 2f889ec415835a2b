/*
 * An immutable holder for a URL, a BatchedLogRequest kept as credentials, and a label, all fixed
 * by the constructor.
 */
package com.alteren;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.net.URL;

public final class EndpointConfig {

    public final URL url;
    public final BatchedLogRequest credentials;
    public final String label;

    public EndpointConfig(URL url, BatchedLogRequest credentials, String label) {

        this.url = url;
        this.credentials = credentials;
        this.label = label;
    }
}
