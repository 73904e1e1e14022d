/*
 * Forwards web storage queries and deletions to the platform WebStorage singleton taken at
 * construction. getOrigins is the one call that transforms its result: the platform map passes
 * through an adapter before reaching the caller's callback.
 */
package app.webkit.adapter;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.webview.wrapper.WebStorageWrapper;
import app.webview.wrapper.iface.WebStorageInterface;

public final class WebStorageAdapter implements WebStorageInterface {
    public WebStorage storage;

    public WebStorageAdapter() {
        storage = WebStorage.getInstance();
    }

    /**
     * On API 11 and above, each WebStorage.Origin value is copied into a
     * WebStorageWrapper.OriginInfo holding origin, quota and usage. These go under the same keys
     * in a new HashMap. Below API 11 the platform map is handed on as received. With a null
     * callback the map is ignored.
     */
    final class OriginsCallbackAdapter implements ValueCallback {
        public ValueCallback<Map> callback;

        public OriginsCallbackAdapter(ValueCallback<Map> originsValueCallback) {
            callback = originsValueCallback;
        }

        @Override
        public final void onReceiveValue(Object value) {
            Map map = (Map) value;
            if (callback != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    Map hashMap = new HashMap();
                    for (Map.Entry origin : (Set<Map.Entry>) map.entrySet()) {
                        WebStorage.Origin origin2 = (WebStorage.Origin) origin.getValue();
                        hashMap.put(origin.getKey(), new WebStorageWrapper.OriginInfo(origin2.getOrigin(), origin2.getQuota(), origin2.getUsage()));
                    }
                    callback.onReceiveValue(hashMap);
                    return;
                }
                callback.onReceiveValue(map);
            }
        }
    }

    @Override
    public final void getOrigins(ValueCallback<Map> callback) {
        storage.getOrigins(new OriginsCallbackAdapter(callback));
    }

    @Override
    public final void getUsageForOrigin(String origin, ValueCallback<Long> callback) {
        storage.getUsageForOrigin(origin, callback);
    }

    @Override
    public final void getQuotaForOrigin(String origin, ValueCallback<Long> callback) {
        storage.getQuotaForOrigin(origin, callback);
    }

    @Override
    @Deprecated
    public final void setQuotaForOrigin(String origin, long quota) {
        storage.setQuotaForOrigin(origin, quota);
    }

    @Override
    public final void deleteOrigin(String origin) {
        storage.deleteOrigin(origin);
    }

    @Override
    public final void deleteAllData() {
        storage.deleteAllData();
    }
}
