package app.webview.wrapper;

import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;

import app.webview.sdk.wrapper.annotation.PublicApi;
import app.webview.sdk.wrapper.core.CoreFactory;
import app.webview.sdk.wrapper.core.proxy.CookieManagerInterface;

import java.util.HashMap;

/**
 * Manages the cookies used by an application's {@link WebView} instances.
 */
@PublicApi
@SuppressWarnings("ALL")
public class CookieManagerWrapper {

    public CookieManagerInterface delegate;

    public CookieManagerWrapper(CookieManagerInterface coreCookieManager) {
        delegate = coreCookieManager;
    }

    public static CookieManagerWrapper getInstanceFor(WebView webView) {
        return getInstance(webView.getCurrentViewCoreType());
    }

    public static HashMap<Integer, CookieManagerWrapper> instances;

    public synchronized static CookieManagerWrapper getInstance(int webviewCoreType) throws RuntimeException {
        if (instances == null) {
            instances = new HashMap<>();
        }
        CookieManagerWrapper instance = instances.get(webviewCoreType);
        if (instance == null) {
            instance = new CookieManagerWrapper(CoreFactory.createCookieManager(webviewCoreType));
            instances.put(webviewCoreType, instance);
        }
        return instance;
    }

    /**
     * Sets whether the application's {@link WebView} instances should
     * send and accept cookies.
     */
    public void setAcceptCookie(boolean accept) {
        delegate.setAcceptCookie(accept);
    }

    /**
     * Gets whether cookies are accepted.
     */
    public boolean isAcceptCookie() {
        return delegate.isAcceptCookie();
    }

    /**
     * Sets a cookie for the given URL.
     */
    public void setCookie(String url, String value) {
        delegate.setCookie(url, value);
    }

    /**
     * Gets all the cookies for a given URL.
     */
    public String getCookie(String url) {
        return delegate.getCookie(url);
    }

    public void setCookieWithCallback(String url, String value, ValueCallback<Boolean> callback) {
        delegate.setCookieWithCallback(url, value, callback);
    }

    /**
     * Removes all cookies.
     */
    public void removeAllCookies(ValueCallback<Boolean> callback) {
        delegate.removeAllCookies(callback);
    }

    /**
     * Removes all session cookies, which are cookies without an expiration
     * date.
     */
    public void removeSessionCookies(ValueCallback<Boolean> callback) {
        delegate.removeSessionCookies(callback);
    }

    /**
     * Ensures all cookies currently accessible through the getCookie API are
     * written to persistent storage.
     */
    public void flush() {
        delegate.flush();
    }

    /**
     * Gets whether this WebView should enable support for third party cookies.
     *
     * @param webview the WebView to get third party cookies state for.
     * @return true if third party cookies are enabled.
     */
    public boolean acceptThirdPartyCookies(WebView webview) {
        return delegate.acceptThirdPartyCookies(webview);
    }

    /**
     * Sets whether this WebView should enable support for third party cookies.
     *
     * @param webview           the WebView instance to set third party cookie policy on
     * @param acceptThirdPartyCookies whether the WebView should accept third party cookies
     */
    public void setAcceptThirdPartyCookies(WebView webview, boolean acceptThirdPartyCookies) {
        delegate.setAcceptThirdPartyCookies(webview, acceptThirdPartyCookies);
    }

    /**
     * Gets whether there are stored cookies.
     */
    public boolean hasCookies() {
        return delegate.hasCookies();
    }

    @Override
    public String toString() {
        return "CookieManager@" + hashCode() + '[' + delegate + ']';
    }

    public static boolean isAcceptCookieGlobal() {
        return getDefaultInstance().delegate.isAcceptCookieGlobal();
    }

    public static void setAcceptCookieGlobal(boolean accept) {
        getDefaultInstance().delegate.setAcceptCookieGlobal(accept);
    }

    /**
     * @return
     * @see #getInstance(int)
     */
    public static CookieManagerWrapper getDefaultInstance() {
        return getInstance(CoreFactory.getDefaultCoreType());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException("doesn't implement Cloneable");
    }
}
