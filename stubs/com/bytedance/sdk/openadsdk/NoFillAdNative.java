// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Plain
// stand-in: no ad is ever filled; every load answers as the SDK does when none is filled.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/** Every load ends in the SDK's no-fill error, posted to the main thread as the SDK answers. */
final class NoFillAdNative implements TTAdNative {

    /** The SDK's error code for a request that no ad filled. */
    static final int NO_FILL = 20001;

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> listener.onError(NO_FILL, noFill(slot)));
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> listener.onError(NO_FILL, noFill(slot)));
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> listener.onError(NO_FILL, noFill(slot)));
    }

    private static String noFill(AdSlot slot) {
        return "no ad filled for slot " + (slot == null ? null : slot.getCodeId());
    }
}
