/*
 * Wraps a platform HTTP auth handler by storing it in the field inherited from
 * HttpAuthHandlerWrapper.
 */
package app.webkit.adapter;

import android.webkit.HttpAuthHandler;

import app.webview.wrapper.HttpAuthHandlerWrapper;

public final class HttpAuthHandlerAdapter extends HttpAuthHandlerWrapper {
    public HttpAuthHandlerAdapter(HttpAuthHandler handler) {
        super();
        this.httpAuthHandler = handler;
    }
}
