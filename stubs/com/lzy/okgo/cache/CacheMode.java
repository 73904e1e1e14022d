/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written from the app's
 * callers only; requests run for real on OkHttp 3.12.
 */
package com.lzy.okgo.cache;

/** NO_CACHE is the default; FIRST_CACHE_THEN_REQUEST hands a cached body to onCacheSuccess first. */
public enum CacheMode {
    /**
     * The library has more cache modes than these two.
     */
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
