package app.webview.wrapper;

import android.os.Handler;
import android.webkit.HttpAuthHandler;

import app.webview.sdk.wrapper.annotation.PublicApi;

@PublicApi
public class HttpAuthHandlerWrapper extends Handler {

    /**
     * Instructs the WebView to cancel the authentication request.
     */
    public void cancel() {
        httpAuthHandler.cancel();
    }

    /**
     * Instructs the WebView to proceed with the authentication with the
     * given credentials.
     */
    public void proceed(String username, String password) {
        httpAuthHandler.proceed(username, password);
    }

    /**
     * Gets whether the credentials filled in will be associated with the host
     * and realm that is requesting them.
     *
     * @return true if the credentials are associated
     */
    public boolean useHttpAuthUsernamePassword() {
        return httpAuthHandler.useHttpAuthUsernamePassword();
    }

    /**
     * Always false here.
     *
     * @return false
     */
    public boolean supportsAuth() {
        return false;
    }

    public HttpAuthHandler httpAuthHandler = null;
}
