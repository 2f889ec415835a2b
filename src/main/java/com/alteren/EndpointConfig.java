package com.alteren;

import java.net.URL;

/**
 * Holds an endpoint URL with its credentials and label. None of them can be reassigned.
 */
public final class EndpointConfig {

    public final URL url;
    public final EndpointCredentials credentials;
    public final String label;

    public EndpointConfig(URL url, EndpointCredentials credentials, String label) {

        this.url = url;
        this.credentials = credentials;
        this.label = label;
    }
}
