package app.webview.wrapper;

import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;

import app.webview.sdk.wrapper.annotation.PublicApi;
import app.webview.sdk.wrapper.core.CoreFactory;
import app.webview.sdk.wrapper.core.proxy.GeolocationPermissionsInterface;

import java.util.HashMap;
import java.util.Set;

/**
 * This class is used to manage the JavaScript Geolocation permissions state for the {@link WebView}.
 */
@PublicApi
public class GeolocationPermissionsWrapper implements GeolocationPermissionsInterface {

    public GeolocationPermissionsInterface delegate;

    public GeolocationPermissionsWrapper(GeolocationPermissionsInterface coreGeolocationPermission) {
        delegate = coreGeolocationPermission;
    }

    public static GeolocationPermissionsWrapper getInstanceFor(WebView webView) throws RuntimeException {
        return getInstance(webView.getCurrentViewCoreType());
    }

    public static GeolocationPermissionsWrapper getDefaultInstance() throws RuntimeException {
        return getInstance(CoreFactory.getDefaultCoreType());
    }

    @Override
    public String toString() {
        return "GeolocationPermissions@" + hashCode() + '[' + delegate + ']';
    }

    public static HashMap<Integer, GeolocationPermissionsWrapper> instances;

    public synchronized static GeolocationPermissionsWrapper getInstance(int coreType) throws RuntimeException {
        if (instances == null) {
            instances = new HashMap<>();
        }
        GeolocationPermissionsWrapper instance = instances.get(coreType);
        if (instance == null) {
            instance = new GeolocationPermissionsWrapper(CoreFactory.createGeolocationPermissions(coreType));
            instances.put(coreType, instance);
        }
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear(String origin) {
        delegate.clear(origin);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getOrigins(ValueCallback<Set<String>> callback) {
        delegate.getOrigins(callback);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getAllowed(String origin, ValueCallback<Boolean> callback) {
        delegate.getAllowed(origin, callback);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void allow(String origin) {
        delegate.allow(origin);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearAll() {
        delegate.clearAll();
    }

    /**
     * Interface used by the host application to set the Geolocation permission state for an origin.
     */
    @PublicApi
    public static interface GeolocationPromptCallback {
        /**
         * Sets the Geolocation permission state for the supplied origin.
         *
         * @param origin the origin for which Geolocation permissions are defined.
         * @param allow  whether or not the origin should be allowed to use the Geolocation API.
         * @param retain whether the permission state should be retained beyond a single WebView session.
         */
        void invoke(String origin, boolean allow, boolean retain);
    }

}
