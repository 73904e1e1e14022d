// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: a handler that a
// page calls by name through WebViewJavascriptBridge.callHandler(name, data, responseCallback).
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
