/*
 * Keeps one wrapper per core type in a lazily created static map, each around a
 * WebSettingsInterface from CoreFactory. getSettings and setRequestInterceptor simply forward to
 * that delegate. getDefaultInstance and getInstanceFor only choose the core-type key before
 * calling getInstance.
 */
package app.webview.wrapper;

import com.uc.webview.export.WebView;

import app.webview.sdk.wrapper.annotation.PublicApi;
import app.webview.sdk.wrapper.core.CoreFactory;
import app.webview.sdk.wrapper.core.proxy.WebSettingsInterface;

import java.util.HashMap;

/**
 * Manages settings state for a WebView.
 */
@PublicApi
public class WebSettingsWrapper {

    public WebSettingsInterface delegate;

    public WebSettingsWrapper(WebSettingsInterface proxy) {
        delegate = proxy;
    }

    public SettingsBase getSettings() {
        return delegate.getSettings();
    }

    public void setRequestInterceptor(RequestInterceptor requestInterceptor) {
        delegate.setRequestInterceptor(requestInterceptor);
    }

    public static HashMap<Integer, WebSettingsWrapper> instances;

    /**
     * Being static synchronized, this makes map creation and the check-then-put atomic across
     * threads. For example, getInstance(1) called twice returns the same object, while
     * getInstance(2) creates a second one.
     */
    public synchronized static WebSettingsWrapper getInstance(int coreType) throws RuntimeException {
        if (instances == null) {
            instances = new HashMap<>();
        }
        WebSettingsWrapper instance = instances.get(coreType);
        if (instance == null) {
            // If createWebSettings throws, nothing is stored, so a later call for the same core
            // type tries again.
            instance = new WebSettingsWrapper(CoreFactory.createWebSettings(coreType));
            instances.put(coreType, instance);
        }
        return instance;
    }

    /**
     * @return
     * @see #getInstance(int)
     */
    public static WebSettingsWrapper getDefaultInstance() {
        return getInstance(CoreFactory.getDefaultCoreType());
    }

    public static WebSettingsWrapper getInstanceFor(WebView webView) {
        return getInstance(webView.getCurrentViewCoreType());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning always fails, so the one-instance-per-core-type cache cannot be bypassed this
        // way.
        throw new CloneNotSupportedException("doesn't implement Cloneable");
    }
}
