/*
 * Relays find-in-page results from the platform WebView to the listener it was built with. The
 * active match ordinal, match count and done flag pass through unchanged. Both references are
 * fixed at construction.
 */
package app.webkit.adapter;

import com.uc.webview.export.internal.android.WebViewAndroid;

public final class FindListenerAdapter implements android.webkit.WebView.FindListener {
    public final WebViewAndroid webViewAndroid;
    public final com.uc.webview.export.WebView.a_2 listener;

    public FindListenerAdapter(WebViewAndroid webViewAndroid, com.uc.webview.export.WebView.a_2 listener) {
        this.webViewAndroid = webViewAndroid;
        this.listener = listener;
    }

    @Override
    public final void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        listener.onFindResultReceived(activeMatchOrdinal, numberOfMatches, isDoneCounting);
    }
}
