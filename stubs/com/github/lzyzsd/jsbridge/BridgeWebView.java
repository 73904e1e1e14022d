// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: a WebView whose
// pages call the app's handlers by name. After each page has loaded (BridgeWebViewClient) it
// defines window.WebViewJavascriptBridge.callHandler(name, data, responseCallback) in the page and
// fires the page's "WebViewJavascriptBridgeReady" event, as the library does. A call reaches the
// handler registered under that name on the main thread; its CallBackFunction answers the page's
// responseCallback. (The library passes messages through "yy://" URLs; this stand-in passes them
// through a JavaScript interface.)
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String NATIVE = "BridgeWebViewNative";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},next=1;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';"
            + "if(cb){id='cb_'+(next++);callbacks[id]=cb;}"
            + "window." + NATIVE + ".call(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "_answer:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageSide(), NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    private void dispatch(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            return;
        }
        handler.handler(data, answer -> {
            if (!callbackId.isEmpty()) {
                evaluateJavascript("WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(answer == null ? "" : answer) + ");", null);
            }
        });
    }

    /** Called by the page on the WebView's JavaScript thread; the handler runs on the main thread. */
    private class PageSide {
        @JavascriptInterface
        public void call(final String name, final String data, final String callbackId) {
            post(() -> dispatch(name, data, callbackId == null ? "" : callbackId));
        }
    }
}
