/*
 * Wraps a View.OnTouchListener for a WebView. With "enable_webview_listener_standardization" on,
 * it forwards the stored webView as the touched view instead of the received one. With no
 * listener, it returns false, so the touch is not consumed.
 */
package app.webview.wrapper;

import android.view.MotionEvent;
import android.view.View;

import com.uc.webview.export.WebView;

import app.webview.sdk.wrapper.core.config.FeatureSwitches;

/**
 * 针对不同的uc核，弥补OnTouchListener的差异<br>
 */
public final class TouchDelegate implements View.OnTouchListener {
    /**
     * 原回调
     */
    public final View.OnTouchListener originalListener;
    public final WebView webView;
    /**
     * 当前使用的回调
     */
    public View.OnTouchListener activeListener;

    public TouchDelegate(WebView webView, View.OnTouchListener listener) {
        this.webView = webView;
        originalListener = listener;
        // activeListener starts as the original, but it can be reassigned later; originalListener
        // keeps the first listener.
        activeListener = originalListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (activeListener != null) {
            // The switch is checked on every touch event, so toggling it affects the next event
            // without rebuilding the delegate.
            if (FeatureSwitches.getInstance().isEnabled("enable_webview_listener_standardization")) {
                return activeListener.onTouch(webView, motionEvent);
            } else {
                return activeListener.onTouch(view, motionEvent);
            }
        }
        return false;
    }
}
