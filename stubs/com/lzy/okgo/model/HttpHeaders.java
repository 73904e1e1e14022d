/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written from the app's
 * callers only; requests run for real on OkHttp 3.12.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers; put replaces an earlier value for the same name. */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
