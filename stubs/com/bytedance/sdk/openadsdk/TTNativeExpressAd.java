// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Plain
// stand-in: no ad is ever filled; every load answers as the SDK does when none is filled.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A banner or native express ad (the stand-in never hands one out). */
public interface TTNativeExpressAd {

    void setSlideIntervalTime(int seconds);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void render();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
