// Stand-in for the video catalog SDK's request settings: extra HTTP headers for catalog requests.
package com.brightcove.player.network;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequestConfig {
    private final Map<String, String> requestHeaders;

    private HttpRequestConfig(Map<String, String> requestHeaders) {
        this.requestHeaders = Collections.unmodifiableMap(new LinkedHashMap<>(requestHeaders));
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public static class Builder {
        private final Map<String, String> requestHeaders = new LinkedHashMap<>();

        public Builder addRequestHeaders(Map<String, String> headers) {
            requestHeaders.putAll(headers);
            return this;
        }

        public HttpRequestConfig build() {
            return new HttpRequestConfig(requestHeaders);
        }
    }
}
