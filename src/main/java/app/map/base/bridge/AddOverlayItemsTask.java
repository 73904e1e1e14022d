/*
 * Runnable that passes an array of bundles and an int index to nativeAddOverlayItems in a single
 * native call. It is guarded like the single-item task: a precheck on the map, then a read lock
 * tried for up to two seconds.
 */
package app.map.base.bridge;

import android.os.Bundle;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import java.util.concurrent.TimeUnit;

public class AddOverlayItemsTask implements Runnable {

    public final NABaseMap map;
    public final Bundle[] bundles;
    public final int index;

    public AddOverlayItemsTask(NABaseMap map, Bundle[] bundles, int index) {
        this.map = map;
        this.bundles = bundles;
        this.index = index;
    }

    @Override
    public void run() {
        // A failed precheck returns before any lock is tried, so finally never runs.
        if (!NABaseMap.d(this.map)) {
            return;
        }
        else {
            boolean locked = false;
            try {
                locked = NABaseMap.a(this.map).readLock().tryLock(2000L, TimeUnit.MILLISECONDS);
                if(locked) {
                    // The whole array goes in one call, so a lock timeout drops every bundle in
                    // it, not just one.
                    this.map.nativeAddOverlayItems(NABaseMap.b(this.map), this.bundles, this.index);
                }
            } catch (Exception e) {
                // ignored; the lock is released below
            } finally {
                if (locked) {
                    NABaseMap.a(this.map).readLock().unlock();
                }
            }
        }
    }
}
