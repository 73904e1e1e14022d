package app.webview.wrapper;

import android.os.Handler;
import android.webkit.SslErrorHandler;

import app.webview.sdk.wrapper.annotation.PublicApi;

/**
 * SslErrorHandler class.
 *
 */
@PublicApi
public class SslErrorHandlerWrapper extends Handler {

    /**
     * Proceed with the SSL certificate.
     */
    public void proceed() {
        sslErrorHandler.proceed();
    }

    /**
     * Cancel this request.
     */
    public void cancel() {
        sslErrorHandler.cancel();
    }

    public SslErrorHandler sslErrorHandler = null;
}
