/*
 * Holds two process-wide tables keyed by native handle, one of LayerCallback and one of MapLayer.
 * MapController's register methods fill them and its destroy empties them through unregister.
 * renderLayer hands a render request to the first registered object that accepts the id, trying
 * callbacks before layers.
 */
package app.map.base.bridge;

import android.os.Bundle;

import mapsdk.platform.engine.tile.layer.custom.MapLayer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MapRegistry {
    /**
     * Static concurrent maps, so entries from every controller share one table and may be read
     * while another thread registers; initial capacity is 2.
     */
    public static final ConcurrentHashMap<Long, LayerCallback> controllers = new ConcurrentHashMap<>(2);
    public static final ConcurrentHashMap<Long, MapLayer> layers = new ConcurrentHashMap<>(2);

    public MapRegistry() {
    }

    // Returns 0 at once when neither a callback nor a layer is registered
    public static int renderLayer(Bundle bundle, long id, int value) {
        // Fast path: with both tables empty no iteration happens.
        if (controllers.isEmpty() && layers.isEmpty()) {
            return 0;
        } else {

            // Each registered callback is asked about the id regardless of its handle key;
            // iteration order over a ConcurrentHashMap is not fixed, so if several accept, which
            // one renders is not determined.
            for (Map.Entry<Long, LayerCallback> entry : controllers.entrySet()) {
                LayerCallback callback = entry.getValue();
                if (callback != null && callback.accepts(id)) {
                    return callback.render(bundle, id, value);
                }
            }

            for (Map.Entry<Long, MapLayer> entry : layers.entrySet()) {
                MapLayer layer = entry.getValue();
                if (layer != null && layer.accepts(id)) {
                    return layer.render(bundle, id, value);
                }
            }

            // 0 also comes back when no registered callback or layer accepts the id.
            return 0;
        }
    }

    public static void unregister(long handle) {
        controllers.remove(Long.valueOf(handle));
        layers.remove(Long.valueOf(handle));
    }

    public static boolean registerLayer(long handle, MapLayer layer) {
        if (layer != null && handle != 0L) {
            // put overwrites any layer already under this handle, so each handle holds at most one
            // layer.
            layers.put(Long.valueOf(handle), layer);
            return true;
        } else {
            return false;
        }
    }

    public static boolean registerCallback(long handle, LayerCallback callback) {
        if (callback != null && handle != 0L) {
            // Likewise at most one callback per handle; handle 0 and null are rejected above.
            controllers.put(Long.valueOf(handle), callback);
            return true;
        } else {
            return false;
        }
    }
}
