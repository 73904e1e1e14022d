// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Plain
// stand-in: no ad is ever filled; every load answers as the SDK does when none is filled.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** Loads ads for a slot; the answer comes to the listener on the main thread. */
public interface TTAdNative {

    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener);

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
