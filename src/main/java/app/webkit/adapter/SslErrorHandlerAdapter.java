/*
 * Wraps a platform SSL error handler by storing it in the field inherited from
 * SslErrorHandlerWrapper.
 */
package app.webkit.adapter;

import android.webkit.SslErrorHandler;

import app.webview.wrapper.SslErrorHandlerWrapper;
import app.webview.wrapper.keep.KeepMarker;

@KeepMarker
public final class SslErrorHandlerAdapter extends SslErrorHandlerWrapper {
    public SslErrorHandlerAdapter(SslErrorHandler sslErrorHandler) {
        super();
        this.sslErrorHandler = sslErrorHandler;
    }
}
