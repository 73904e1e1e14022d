/*
 * Lazily created singleton that holds a LeakCanary RefWatcher handed in through setRefWatcher. It
 * also has static wrappers around Android method tracing, gated by ENABLE_TRACE.
 */
package com.cysarex.lib_config;

import android.os.Debug;

import com.squareup.leakcanary.RefWatcher;

/**
 * 内存泄漏监听<br />
 */
public class TraceUtil {

    public static final boolean ENABLE_TRACE = false;

    public static final String TAG = "TraceUtil";

    public static TraceUtil sTraceUtil;

    public RefWatcher mRefWatcher;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each creating one.
     */
    public static TraceUtil getInstance() {
        if (sTraceUtil == null) {
            synchronized (TraceUtil.class) {
                if (sTraceUtil == null) {
                    sTraceUtil = new TraceUtil();
                }
            }
        }
        return sTraceUtil;
    }

    public RefWatcher getRefWatcher() {
        return mRefWatcher;
    }

    public void setRefWatcher(RefWatcher refWatcher) {
        this.mRefWatcher = refWatcher;
    }

    /**
     * Pair each call with stopTrace(). While ENABLE_TRACE is false, both methods do nothing.
     */
    public static void startTrace(String name) {
        if (ENABLE_TRACE) {
            Debug.startMethodTracing(name);
        }
    }

    public static void stopTrace() {
        if (ENABLE_TRACE) {
            Debug.stopMethodTracing();
        }
    }
}
