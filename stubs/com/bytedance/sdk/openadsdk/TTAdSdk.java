// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Plain
// stand-in: no ad is ever filled; every load answers as the SDK does when none is filled.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** The SDK's entry: init with the app's config, then the ad manager. */
public final class TTAdSdk {

    private static TTAdManager manager;

    private TTAdSdk() {
    }

    public static synchronized void init(Context context, TTAdConfig config) {
        // context and config are ignored, so none of the app's settings take effect.
        if (manager == null) {
            manager = new NoFillAdManager();
        }
    }

    /** The manager once init has run, else null. */
    public static synchronized TTAdManager getAdManager() {
        return manager;
    }

    private static final class NoFillAdManager implements TTAdManager {

        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoFillAdNative();
        }

        /** Asks the user for nothing: the stand-in needs no device permission. */
        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    }
}
