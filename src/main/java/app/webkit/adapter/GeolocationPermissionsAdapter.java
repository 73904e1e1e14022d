/*
 * Forwards geolocation permission management to the platform GeolocationPermissions singleton,
 * fetched once at construction. Queries answer asynchronously through the supplied ValueCallback.
 * clearOrigin and clearAllOrigins map onto the platform clear and clearAll calls.
 */
package app.webkit.adapter;

import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

import java.util.Set;

import app.webview.wrapper.iface.GeolocationPermissionsInterface;

public final class GeolocationPermissionsAdapter implements GeolocationPermissionsInterface {
    public GeolocationPermissions geolocationPermissions;

    public GeolocationPermissionsAdapter() {
        geolocationPermissions = GeolocationPermissions.getInstance();
    }

    @Override
    public final void getOrigins(ValueCallback<Set<String>> callback) {
        geolocationPermissions.getOrigins(callback);
    }

    @Override
    public final void allow(String origin) {
        geolocationPermissions.allow(origin);
    }

    @Override
    public final void getAllowed(String origin, ValueCallback<Boolean> callback) {
        geolocationPermissions.getAllowed(origin, callback);
    }

    @Override
    public final void clearOrigin(String origin) {
        geolocationPermissions.clear(origin);
    }

    @Override
    public final void clearAllOrigins() {
        geolocationPermissions.clearAll();
    }
}
