// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: the WebViewClient
// that sets the page's side of the bridge up once a page has loaded. Subclasses override
// shouldOverrideUrlLoading and fall back to this class, which lets the WebView load the URL.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
