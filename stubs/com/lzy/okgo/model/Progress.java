/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written from the app's
 * callers only; requests run for real on OkHttp 3.12.
 */
package com.lzy.okgo.model;

/** Download progress in bytes; totalSize is -1 when the server sends no length. */
public class Progress {
    /**
     * The library's Progress also holds fraction, speed and status, but this one holds only the
     * two sizes.
     */
    public long currentSize;
    public long totalSize;
}
