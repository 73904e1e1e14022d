/*
 * Wraps a View.OnLongClickListener for a WebView. When "enable_webview_listener_standardization"
 * is enabled, the stored webView is reported as the clicked view instead of the received one. A
 * null activeListener yields false, so the long click is not consumed.
 */
package app.webview.wrapper;

import android.view.View;

import com.uc.webview.export.WebView;

import app.webview.sdk.wrapper.core.config.FeatureSwitches;

/**
 * 针对不同的uc核，弥补OnLongClickListener的差异<br>
 */
public final class LongClickDelegate implements View.OnLongClickListener {

    public final WebView webView;

    /**
     * 原回调
     */
    public final View.OnLongClickListener originalListener;

    /**
     * 当前使用的回调
     */
    public View.OnLongClickListener activeListener;

    public LongClickDelegate(WebView webView, View.OnLongClickListener listener) {
        this.webView = webView;
        originalListener = listener;
        // activeListener begins equal to originalListener but may be reassigned; originalListener
        // stays fixed.
        activeListener = originalListener;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (activeListener != null) {
            // The switch is queried on each long click, not cached.
            if (FeatureSwitches.getInstance().isEnabled("enable_webview_listener_standardization")) {
                return activeListener.onLongClick(webView);
            } else {
                return activeListener.onLongClick(view);
            }
        }
        return false;
    }
}
