/*
 * Wraps one NABaseMap and forwards its calls to it, keeping the handle returned by create or
 * initHandle in nativeHandle. A fair read-write lock guards that handle. create, initHandle and
 * destroy take the write lock while they replace it, and frame, surface and viewport calls take
 * the read lock so they never overlap a handle change. Many methods return false, 0 or null, or do
 * nothing, while nativeHandle is 0, so before create or after destroy they become no-ops. destroy
 * also removes whatever MapRegistry holds under the handle.
 */
package app.map.base.bridge;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Surface;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import mapsdk.platform.engine.tile.layer.custom.MapLayer;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MapController {

    /**
     * 0 means no native map; outside the constructor it is written only by create, initHandle and
     * destroy, each under the write lock.
     */
    public long nativeHandle;

    /**
     * Assigned in the constructor, but public, so several methods below test it for null before
     * use.
     */
    public NABaseMap baseMap;

    // Write lock while the native handle is created or destroyed, read lock while it is used
    public final ReadWriteLock lock;

    public MapController() {
        this.nativeHandle = 0L;
        this.baseMap = null;

        // Fair mode hands the lock out roughly in arrival order, so a waiting create or destroy is
        // not starved by a steady stream of readers.
        this.lock = new ReentrantReadWriteLock(true);
        this.baseMap = new NABaseMap();
    }

    /**
     * Static, so it can be called before any controller exists.
     */
    public static void setNativeLog(String path) {
        NABaseMap.g(path);
    }

    public void pause() {
        // Skipped while there is no handle, before create or after destroy.
        if (nativeHandle != 0) {
            this.baseMap.K();
        }
    }

    public boolean isReady() {
        return this.baseMap.L();
    }

    /**
     * Any Throwable from the call, errors included, is turned into false instead of propagating.
     */
    public boolean checkReady() {
        try {
            return this.baseMap.M();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Intentionally empty; calling it has no effect.
     */
    public void onIdle() {

    }

    public void onResume() {
        this.baseMap.N();
    }

    public void start() {
        this.baseMap.e();
    }

    public void stop() {
        this.baseMap.i();
    }

    public void recycle() {
        this.baseMap.j();
    }

    public boolean isRunning() {
        return this.baseMap.l();
    }

    public boolean isEnabled() {
        // With a null baseMap this returns false instead of throwing; getStatus and the two matrix
        // getters use the same guard with null.
        if (null == this.baseMap) {
            return false;
        } else {
            return this.baseMap.m();
        }
    }

    public int getMode() {
        return this.baseMap.q();
    }

    public Bundle getStatus() {
        if (null == this.baseMap) {
            return null;
        } else {
            return this.baseMap.r();
        }
    }

    public int getState() {
        return this.baseMap.s();
    }

    public float[] getViewMatrix() {
        if (null == this.baseMap) {
            return null;
        } else {
            // A fresh 16-float array, room for a 4x4 matrix, is filled by the map and handed to
            // the caller, so callers never share a buffer.
            float[] matrix = new float[16];
            this.baseMap.a(matrix);
            return matrix;
        }
    }

    public float[] getProjectionMatrix() {
        if (null == this.baseMap) {
            return null;
        } else {
            // Same scheme as getViewMatrix: a new 16-element array per call.
            float[] matrix = new float[16];
            this.baseMap.b(matrix);
            return matrix;
        }
    }

    public boolean isAnimating() {
        return this.baseMap.u();
    }

    public boolean isLoaded() {
        return this.baseMap.w();
    }

    public void updateFrame() {
        try {
            // The read lock lets frame updates run alongside other readers but not while the
            // handle is being created or destroyed.
            this.lock.readLock().lock();
            this.baseMap.I();
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public int getRenderState() {
        try {
            this.lock.readLock().lock();
            // The result is taken while the lock is held; finally releases it after the value is
            // computed.
            return this.baseMap.J();
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public void onLowMemory() {
        this.baseMap.O();
    }

    public void refresh() {
        this.baseMap.P();
    }

    public void clearCache() {
        this.baseMap.Q();
    }

    public float getDistance(Bundle owner, int rotate, int overlook) {
        return this.baseMap.a(owner, rotate, overlook);
    }

    public float getDistanceOf(Bundle owner, Bundle layer) {
        return this.baseMap.a(owner, layer);
    }

    public long addTileLayer(int index, int priority, String url) {
        return this.baseMap.a(index, priority, url);
    }

    public Bundle getLayerInfo(boolean active) {
        return this.baseMap.b(active);
    }

    public String formatCoordinate(float x, float y, float scale) {
        return this.baseMap.a(x, y, scale);
    }

    public String getStringAt(int index, int length) {
        return this.baseMap.a(index, length);
    }

    public String getTileUrl(long thiz, int params, int key, int x) {
        return this.baseMap.a(thiz, params, key, x);
    }

    public String getSettingValue(String key) {
        return this.baseMap.d(key);
    }

    public void init() {
        this.baseMap.c();
    }

    public boolean checkStatus() {
        return this.baseMap.f();
    }

    public void setSurface(int callback, int width, Surface surface, int height) {
        try {
            this.lock.readLock().lock();
            // Surface changes go through the read lock so they cannot run while destroy is freeing
            // the native map.
            this.baseMap.a(callback, width, surface, height);
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public void setOption(int level, String callback, String result) {
        this.baseMap.a(level, callback, result);
    }

    public void setTimeout(long callback) {
        this.baseMap.a(callback);
    }

    public void setLayerInfo(long thiz, long owner, boolean params, Bundle key) {
        this.baseMap.a(thiz, owner, params, key);
    }

    public void setTileEnabled(long thiz, boolean callback) {
        this.baseMap.a(thiz, callback);
    }

    public void setConfig(Bundle callback) {
        this.baseMap.a(callback);
    }

    public void setBitmap(Bundle owner, Bitmap context) {
        // No handle means the bitmap is ignored rather than passed to the map.
        if (this.nativeHandle != 0) {
            this.baseMap.a(owner, context);
        }
    }

    public void attachSurface(Surface surface) {
        try {
            this.lock.readLock().lock();
            this.baseMap.a(surface);
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public void putString(String url, String subdomains) {
        this.baseMap.b(url, subdomains);
    }

    public void setFlag(String refreshUrl, boolean scaleDpi) {
        this.baseMap.a(refreshUrl, scaleDpi);
    }

    public void setModeFlag(boolean copyright, int key) {
        this.baseMap.a(copyright, key);
    }

    public void setFlagWithName(boolean copyright, int maxZoom, String key) {
        this.baseMap.a(copyright, maxZoom, key);
    }

    public void setVisible(boolean layer, String tileLayer) {
        // Like setBitmap, this is a no-op until a handle exists.
        if (this.nativeHandle != 0) {
            this.baseMap.a(layer, tileLayer);
        }
    }

    public void addOverlayItems(Bundle[] items, int datasetName) {
        this.baseMap.a(items, datasetName);
    }

    public boolean isInside(double params, double duration) {
        // Short-circuit: with nativeHandle 0 the result is false and the map is not called.
        return this.nativeHandle != 0 && this.baseMap.a(params, duration);
    }

    public boolean isInsideRange(double params, double duration, double image) {
        return this.nativeHandle != 0 && this.baseMap.a(params, duration, image);
    }

    public boolean setActive(int date) {
        return this.baseMap.a(date);
    }

    public boolean checkState(int tileSize, int copyright, int maxZoom) {
        return this.baseMap.a(tileSize, copyright, maxZoom);
    }

    public boolean applyOption(int metaSize, int params, Bundle az) {
        return this.baseMap.a(metaSize, params, az);
    }

    public boolean applySetting(int metaSize, Bundle az) {
        return this.baseMap.a(metaSize, az);
    }

    public boolean setFlagInt(int metaSize, boolean az) {
        return this.baseMap.a(metaSize, az);
    }

    public boolean setFlagAt(int metaSize, boolean az, int spec) {
        return this.baseMap.a(metaSize, az, spec);
    }

    public boolean setValue(long thiz, int container) {
        return this.baseMap.a(thiz, container);
    }

    public boolean setPair(long thiz, long before) {
        return this.baseMap.a(thiz, before);
    }

    public boolean setBundleFlag(Bundle tileLayer, boolean context) {
        return this.nativeHandle != 0 && this.baseMap.a(tileLayer, context);
    }

    public boolean hasFlag(int flag) {
        return this.baseMap.d(flag);
    }

    public Bundle getInfo() {
        // Same call as getLayerInfo(true).
        return this.baseMap.b(true);
    }

    public boolean registerLayer(MapLayer layer) {
        // Fails for a null layer or while nativeHandle is 0. On success the layer is stored under
        // the current handle, replacing any earlier one, and destroy removes it.
        return layer != null && this.nativeHandle != 0 && MapRegistry.registerLayer(this.nativeHandle, layer);
    }

    public boolean registerCallback(LayerCallback callback) {
        // Same rules as registerLayer, but the callback goes into MapRegistry's callback table,
        // which renderLayer consults first.
        return callback != null && this.nativeHandle != 0 && MapRegistry.registerCallback(this.nativeHandle, callback);
    }

    public void setTraffic(boolean level) {
        this.baseMap.e(level);
    }

    public int getLevel(int metaSize, int tileSize) {
        return this.baseMap.b(metaSize, tileSize);
    }

    public boolean isAvailable(int metaSize) {
        return this.baseMap.e(metaSize);
    }

    @Deprecated
    public boolean setOptions(String metaSize, String mapUrl, String screenDpi, String bundle, String y, String result, String rotation, int imageSize, int spec, int params, int language, int format, int overlook, int delay, int opaque, boolean duration, boolean level) {
        // Returns false without touching the map while there is no handle.
        return this.nativeHandle != 0 && this.baseMap.a(metaSize, mapUrl, screenDpi, bundle, y, result, rotation, imageSize, spec, params, language, format, overlook, delay, opaque, duration, level);
    }

    public void setMapType(int type) {
        this.baseMap.i(type);
    }

    public boolean setFlags(boolean thiz, boolean result) {
        return this.baseMap.a(thiz, result);
    }

    public boolean isDrawable() {
        return this.nativeHandle != 0 && this.baseMap.v();
    }

    public boolean setStyle(Bundle copyright) {
        return this.baseMap.f(copyright);
    }

    public void setScreenOn(boolean isScreenOn) {
        if (null != this.baseMap) {
            this.baseMap.f(isScreenOn);
        }

    }

    public void setAnimation(int callback) {
        this.baseMap.k(callback);
    }

    public boolean setIndices(int[] astatus) {
        return this.baseMap.a(astatus);
    }

    public boolean isBusy() {
        return this.baseMap.x();
    }

    public int getOption(int callback) {
        return this.baseMap.b(callback);
    }

    public void setViewBundle(Bundle copyright) {
        this.baseMap.j(copyright);
    }

    public boolean setOffline(boolean level) {
        return this.baseMap.i(level);
    }

    public void reset() {
        this.baseMap.d();
    }

    public void setLayerMode(int mode) {
        this.baseMap.l(mode);
    }

    public void setSize(int copyright, int layer) {
        this.baseMap.c(copyright, layer);
    }

    public boolean isFrozen() {
        return this.baseMap.y();
    }

    public void setTimeStamp(long copyright) {
        this.baseMap.b(copyright);
    }

    public void setLayerFlag(long layerId, boolean flag) {
        if (this.nativeHandle != 0) {
            // Guarded by the handle the same way as setVisible and setEnabled.
            this.baseMap.b(layerId, flag);
        }
    }

    public void setOptionsBundle(Bundle callback) {
        if (null != this.baseMap) {
            this.baseMap.m(callback);
        }

    }

    public void setOverlayOptions(Bundle bundle) {
        if (null != this.baseMap) {
            this.baseMap.n(bundle);
        }

    }

    public void updateConfig(Bundle copyright) {
        this.baseMap.c(copyright);
    }

    public void setName(String context) {
        this.baseMap.f(context);
    }

    public void setOverlayDebug(boolean copyright) {
        this.baseMap.o(copyright);
    }

    public void setEnabled(boolean copyright) {
        if (this.nativeHandle != 0) {
            this.baseMap.c(copyright);
        }

    }

    public void setStringFlag(boolean version, String context) {
        this.baseMap.c(version, context);
    }

    public boolean setLayerActive(int date, boolean copyright) {
        return this.baseMap.b(date, copyright);
    }

    public boolean setLayerState(int metaSize, boolean az, int spec) {
        return this.baseMap.b(metaSize, az, spec);
    }

    public boolean putSetting(String key, String result) {
        return this.baseMap.c(key, result);
    }

    public boolean setSettingFlag(String key, boolean isTrue) {
        return this.baseMap.b(key, isTrue);
    }

    public String getStringOf(int callback) {
        return this.baseMap.c(callback);
    }

    public long getLayerId(String key) {
        // A null baseMap yields 0 instead of an exception.
        return null == this.baseMap ? 0L : this.baseMap.b(key);
    }

    public void applyBundle(Bundle source) {
        this.baseMap.e(source);
    }

    /**
     * Returns true whatever value the map gives back; initHandle, by contrast, reports whether the
     * new handle is non-zero.
     */
    public boolean create() {
        try {
            this.lock.writeLock().lock();
            // The write lock waits until every reader (updateFrame, render, setSurface and the
            // others) has left, so none of them sees the handle change mid-call.
            this.nativeHandle = this.baseMap.a();
        } finally {
            this.lock.writeLock().unlock();
        }

        return true;
    }

    public void setDebugOverlay(boolean set) {
        this.baseMap.h(set);
    }

    public boolean removeLayer(long layerId) {
        return this.baseMap.d(layerId);
    }

    public int getItemCount(Bundle bundle) {
        return this.baseMap.g(bundle);
    }

    public long getNativeTime() {
        return this.baseMap.g();
    }

    public String getStringById(int id) {
        return this.baseMap.f(id);
    }

    public String getSettingString(String key) {
        return this.baseMap.c(key);
    }

    public void setViewport(int width, int height) {
        try {
            this.lock.readLock().lock();
            // Unlike setBounds, this makes the same call even when nativeHandle is 0.
            this.baseMap.d(width, height);
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public void removeItem(long itemaddr) {
        this.baseMap.e(itemaddr);
    }

    public void setAutoScale(boolean autoscale) {
        this.baseMap.j(autoscale);
    }

    public float getFloat(Bundle bundle) {
        return this.baseMap.h(bundle);
    }

    public int getCount() {
        // Returns 0 rather than asking the map when there is no handle.
        return this.nativeHandle != 0 ? this.baseMap.h() : 0;
    }

    public void setBounds(int width, int height) {
        try {
            this.lock.readLock().lock();
            // The handle check sits inside the lock, so destroy cannot zero the handle between the
            // check and the call.
            if (this.nativeHandle != 0) {
                this.baseMap.d(width, height);
            }
        } finally {
            this.lock.readLock().unlock();
        }

    }

    public void setTrafficEnabled(boolean enabledTraffic) {
        this.baseMap.k(enabledTraffic);
    }

    public boolean hasOption(int bitMark) {
        return this.baseMap.g(bitMark);
    }

    public boolean hasLayer(String name) {
        return this.baseMap.e(name);
    }

    public void removeOverlay(long itemAddr) {
        this.baseMap.f(itemAddr);
    }

    public float getZoom() {
        return this.baseMap.k();
    }

    public boolean updateOverlay(Bundle bundle) {
        return this.baseMap.i(bundle);
    }

    public void setLabelVisible(boolean labelVisible) {
        if (this.nativeHandle != 0) {
            this.baseMap.l(labelVisible);
        }

    }

    public int getIntOption(int index) {
        return this.baseMap.h(index);
    }

    public boolean setRange(int min, int max) {
        return this.baseMap.f(min, max);
    }

    public boolean cleanTileCache(long bundleMapPtr) {
        // The current nativeHandle is passed as is, including 0.
        return this.baseMap.nativeCleanSDKTileDataCache(this.nativeHandle, bundleMapPtr);
    }

    public Bundle getOverlayInfo() {
        return this.baseMap.n();
    }

    public void setOverlay(Bundle bundle) {
        this.baseMap.k(bundle);
    }

    public void setUrl(String url) {
        this.baseMap.h(url);
    }

    public void setOverlayVisible(boolean visible) {
        this.baseMap.m(visible);
    }

    public int getStatusOf(int index) {
        return this.baseMap.j(index);
    }

    public String getCurrentName() {
        // null when no handle exists.
        return this.nativeHandle != 0 ? this.baseMap.o() : null;
    }

    public void setExtra(Bundle bundle) {
        this.baseMap.l(bundle);
    }

    public void setLayer(String name) {
        this.baseMap.i(name);
    }

    public void setShowCompass(boolean flag) {
        this.baseMap.n(flag);
    }

    public void setLevel(int level) {
        this.baseMap.m(level);
    }

    public long getNativeHandle() {
        return this.nativeHandle;
    }

    public void setBundleData(Bundle bundle) {
        this.baseMap.o(bundle);
    }

    public void setLocked(boolean islocked) {
        try {
            this.lock.readLock().lock();
            this.baseMap.a(islocked);
        } finally {
            this.lock.readLock().unlock();
        }

    }

    public void clearOption(int index) {
        // Same call as setOption with both string arguments empty.
        this.baseMap.a(index, "", "");
    }

    public int getMaxLevel() {
        return this.baseMap.p();
    }

    public void setLayerBundle(Bundle bundle) {
        this.baseMap.b(bundle);
    }

    public void setLayerEnabled(boolean enabled) {
        if (null != this.baseMap) {
            this.baseMap.d(enabled);
        }

    }

    public String getItemName(int index, int length) {
        return this.baseMap.e(index, length);
    }

    public void updateBundle(Bundle source) {
        this.baseMap.d(source);
    }

    public void loadFile(String path) {
        this.baseMap.a(path);
    }

    public void setDebug(boolean debug) {
        this.baseMap.g(debug);
    }

    public void setTag(boolean thiz, String result) {
        this.baseMap.b(thiz, result);
    }

    public boolean hasSetting(String key, String value) {
        return null == this.baseMap ? false : this.baseMap.a(key, value);
    }

    public boolean initHandle(long nativeHandle) {
        try {
            this.lock.writeLock().lock();
            // The map's return value replaces the handle. For example, a result of 0 leaves the
            // controller without a handle and the method returns false, while any non-zero result
            // returns true.
            this.nativeHandle = this.baseMap.c(nativeHandle);
            return this.nativeHandle != 0L;
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    public boolean isLayerValid() {
        // Short-circuit: the map is queried only while a handle exists.
        return (this.nativeHandle != 0L) && this.baseMap.z();
    }

    public boolean checkOption(int index) {
        return this.baseMap.n(index);
    }

    public boolean isLayerActive(int callback) {
        return this.baseMap.o(callback);
    }

    public void updateView(Bundle copyright) {
        this.baseMap.p(copyright);
    }

    public boolean isRendering() {
        return this.baseMap.A();
    }

    public void setMapStatus(Bundle copyright) {
        this.baseMap.q(copyright);
    }

    public void render() {
        try {
            this.lock.readLock().lock();
            // Checked under the read lock, so a concurrent destroy either finishes before this
            // check or waits until the frame call returns.
            if (this.nativeHandle != 0L) {
                this.baseMap.B();
            }
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public boolean addTileOverlay(Bundle bundle) {
        // Passes nativeHandle directly without a lock or a zero check.
        return this.baseMap.nativeAddTileOverlay(this.nativeHandle, bundle);
    }

    public boolean updateTile(Bundle copyright) {
        return this.baseMap.nativeUpdateSDKTile(this.nativeHandle, copyright);
    }

    public void renderFrame() {
        try {
            this.lock.readLock().lock();
            if (this.nativeHandle != 0L) {
                this.baseMap.C();
            }
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public String getVersion() {
        return this.baseMap.D();
    }

    public void flush() {
        try {
            this.lock.readLock().lock();
            if (this.nativeHandle != 0L) {
                this.baseMap.E();
            }
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public String getDescription() {
        return this.baseMap.F();
    }

    public void resume() {
        try {
            this.lock.readLock().lock();
            if (this.nativeHandle != 0L) {
                this.baseMap.G();
            }
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public boolean destroy() {
        boolean destroyed;
        try {
            this.lock.writeLock().lock();
            // A second destroy, or one before create, finds 0 and falls through to return false.
            if (this.nativeHandle != 0L) {
                // Registry entries for this handle go first, so nothing stays registered under a
                // handle that is about to be freed.
                MapRegistry.unregister(this.nativeHandle);
                this.baseMap.b();
                // Zeroing the handle makes the guarded methods no-ops from here on.
                this.nativeHandle = 0L;
                destroyed = true;
                // Returning inside try still runs finally, so the write lock is released on both
                // paths.
                return destroyed;
            }
        } finally {
            this.lock.writeLock().unlock();
        }
        // Example: create, then destroy returns true, then a second destroy returns false.
        destroyed = false;
        return destroyed;
    }

    public void clear() {
        this.baseMap.H();
    }
}
