/*
 * Exposes the platform cookie store through CookieManagerInterface. The constructor fetches the
 * process-wide CookieManager once. If that lookup throws, the field stays null and every method
 * becomes a no-op or returns a fixed fallback: false, or an empty string for getCookie. Calls
 * added in API 21 are gated on the SDK level, and the two removal methods fall back to the older
 * synchronous calls below it.
 */
package app.webkit.adapter;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;

import app.webview.wrapper.iface.CookieManagerInterface;
import app.webview.wrapper.keep.KeepMarker;

@KeepMarker
public class CookieManagerAdapter implements CookieManagerInterface {

    public CookieManager cookieManager;

    public CookieManagerAdapter() {
        cookieManager = getCookieManager();
    }

    /**
     * Catching the exception keeps construction from failing when the cookie store cannot be
     * obtained; callers get null instead.
     */
    public CookieManager getCookieManager() {
        CookieManager cookieManager = null;
        try {
            cookieManager = CookieManager.getInstance();
        } catch (Exception e) {
            // Cookie manager unavailable, left as null
        }
        return cookieManager;
    }

    @Override
    public synchronized boolean hasCookies() {
        if (cookieManager != null) {
            return cookieManager.hasCookies();
        }
        return false;
    }


    @Override
    public synchronized boolean acceptCookies() {
        if (cookieManager != null) {
            return cookieManager.acceptCookie();
        }
        return false;
    }

    /**
     * The static platform query does not need the instance, but it is still gated on it, so this
     * reports false whenever the manager could not be obtained.
     */
    @Override
    public boolean acceptFileSchemeCookies() {
        if (cookieManager != null) {
            return CookieManager.allowFileSchemeCookies();
        }
        return false;
    }

    /**
     * An empty string, not null, signals that no manager is available.
     */
    @Override
    public synchronized String getCookie(String url) {
        if (cookieManager != null) {
            return cookieManager.getCookie(url);
        }
        return "";
    }

    @Override
    public synchronized void setAcceptCookie(boolean accept) {
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(accept);
        }
    }

    /**
     * Below API 21 nothing is flushed.
     */
    @Override
    public void flush() {
        if (cookieManager != null && Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        }
    }

    @Override
    public void setCookie(String url, String value) {
        if (cookieManager != null) {
            cookieManager.setCookie(url, value);
        }
    }

    /**
     * On API 21 and above removal is asynchronous and the callback receives the result. The early
     * return stops the older removeAllCookie from also running. Below 21 the synchronous call is
     * used and the callback is never invoked.
     */
    @Override
    public void removeAllCookies(ValueCallback<Boolean> callback) {
        if (cookieManager != null && Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeAllCookies(callback);
            return;
        }
        // Pre-Lollipop fallback
        if (cookieManager != null) {
            cookieManager.removeAllCookie();
        }
    }

    /**
     * Below API 21 the cookie is not set and the callback is not called.
     */
    @Override
    public void setCookieWithCallback(String url, String value, ValueCallback<Boolean> callback) {
        if (cookieManager != null && Build.VERSION.SDK_INT >= 21) {
            cookieManager.setCookie(url, value, callback);
        }
    }

    /**
     * The export WebView's core view is cast to the platform WebView type, so it must be one.
     */
    @Override
    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        if (cookieManager != null && Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies((android.webkit.WebView) webView.getCoreView(), accept);
        }
    }

    @Override
    public boolean acceptThirdPartyCookies(WebView webView) {
        if (cookieManager != null && Build.VERSION.SDK_INT >= 21) {
            return cookieManager.acceptThirdPartyCookies((android.webkit.WebView) webView.getCoreView());
        }
        return false;
    }

    @Override
    public void setAcceptFileSchemeCookies(boolean accept) {
        if (cookieManager != null) {
            CookieManager.setAcceptFileSchemeCookies(accept);
        }
    }

    /**
     * Uses the same split as removeAllCookies: asynchronous with a callback on API 21 and above,
     * otherwise the synchronous session-cookie removal with no callback.
     */
    @Override
    public void removeSessionCookies(ValueCallback<Boolean> callback) {
        if (cookieManager != null && Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(callback);
            return;
        }
        // Pre-Lollipop fallback
        if (cookieManager != null) {
            cookieManager.removeSessionCookie();
        }
    }
}
