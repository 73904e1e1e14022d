/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written from the app's
 * callers only; requests run for real on OkHttp 3.12.
 */
package com.lzy.okgo.convert;

/** Turns a raw OkHttp response into the body type; runs on an OkHttp thread. */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
