/*
 * Mutable holder for network client settings; both timeouts start at -1, and every other field
 * starts at its Java default until set.
 */
package com.alteren;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.WebSocket;

public class NetworkConfig {
    public String baseUrl;
    public int connectTimeout = -1;
    public boolean debug;
    public Call.Factory callFactory;
    public HashMap headers;
    public WebSocket.Factory webSocketFactory;
    public int readTimeout = -1;
    public String userAgent;
    public String authToken;
    public boolean cacheEnabled;
}
