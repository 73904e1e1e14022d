/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written from the app's
 * callers only; requests run for real on OkHttp 3.12.
 */
package com.lzy.okgo.db;

import com.lzy.okgo.cache.CacheEntity;

import java.util.concurrent.ConcurrentHashMap;

/** In-memory response cache (the real one is a database), keyed by cacheKey or URL. */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final ConcurrentHashMap<String, CacheEntity<?>> entries = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The entry stored under key, or null. */
    public CacheEntity<?> get(String key) {
        return key == null ? null : entries.get(key);
    }

    public <T> CacheEntity<T> replace(String key, CacheEntity<T> entity) {
        entries.put(key, entity);
        return entity;
    }

    /** Returns true if an entry was removed. */
    public boolean remove(String key) {
        return key != null && entries.remove(key) != null;
    }
}
