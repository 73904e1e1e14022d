/*
 * Platform visual state callback tied at construction to a WebViewAndroid and a listener, both
 * held in final fields.
 */
package app.webkit.adapter;

import com.uc.webview.export.internal.android.WebViewAndroid;

public final class VisualStateCallbackAdapter extends android.webkit.WebView.VisualStateCallback {
    public final WebViewAndroid webViewAndroid;
    public final com.uc.webview.export.WebView.f_2 listener;

    public VisualStateCallbackAdapter(WebViewAndroid webViewAndroid, com.uc.webview.export.WebView.f_2 listener) {
        this.webViewAndroid = webViewAndroid;
        this.listener = listener;
    }

    @Override
    public final void onComplete(long requestId) {
    }
}
