// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Plain
// stand-in: no ad is ever filled; every load answers as the SDK does when none is filled.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A reward video ad (the stand-in never hands one out). */
public interface TTRewardVideoAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    int getInteractionType();

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message);

        void onSkippedVideo();
    }
}
