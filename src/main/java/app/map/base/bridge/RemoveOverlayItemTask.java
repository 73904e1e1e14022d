/*
 * Runnable that removes one overlay item by passing its bundle to nativeRemoveOneOverlayItem. It
 * does this only after a precheck on the map succeeds and the map's read lock is obtained within
 * two seconds. Exceptions are swallowed, and finally releases the lock only if it was acquired.
 */
package app.map.base.bridge;

import android.os.Bundle;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import java.util.concurrent.TimeUnit;

public class RemoveOverlayItemTask implements Runnable {

    public final NABaseMap map;
    public final Bundle bundle;

    public RemoveOverlayItemTask(NABaseMap map, Bundle bundle) {
        this.map = map;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (!NABaseMap.d(this.map)) {
            return;
        }

        boolean locked = false;

        try {
            // After a 2000 ms timeout the removal is silently skipped.
            locked = NABaseMap.a(this.map).readLock().tryLock(2000L, TimeUnit.MILLISECONDS);
            if (locked) {
                this.map.nativeRemoveOneOverlayItem(NABaseMap.b(this.map), this.bundle);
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
