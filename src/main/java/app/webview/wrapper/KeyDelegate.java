/*
 * Wraps a View.OnKeyListener for a WebView. When the switch
 * "enable_webview_listener_standardization" is on, it passes the stored webView as the source view
 * instead of the view received. With no listener, it returns false, leaving the event unconsumed.
 */
package app.webview.wrapper;

import android.view.KeyEvent;
import android.view.View;

import com.uc.webview.export.WebView;

import app.webview.sdk.wrapper.core.config.FeatureSwitches;

/**
 * 针对不同的uc核，弥补OnKeyListener的差异<br>
 */
public final class KeyDelegate implements View.OnKeyListener {

    /**
     * 原回调
     */
    public final View.OnKeyListener originalListener;
    public final WebView webView;
    /**
     * 当前使用的回调
     */
    public View.OnKeyListener activeListener;

    public KeyDelegate(WebView webView, View.OnKeyListener listener) {
        this.webView = webView;
        originalListener = listener;
        // activeListener starts as the original, but it is mutable and can later be swapped while
        // originalListener keeps the first one.
        activeListener = originalListener;
    }

    @Override
    public final boolean onKey(View view, int keycode, KeyEvent keyEvent) {
        if (activeListener != null) {
            // The switch is read on every key event rather than cached, so each event follows the
            // current setting.
            if (FeatureSwitches.getInstance().isEnabled("enable_webview_listener_standardization")) {
                return activeListener.onKey(webView, keycode, keyEvent);
            } else {
                return activeListener.onKey(view, keycode, keyEvent);
            }
        }
        return false;
    }
}
