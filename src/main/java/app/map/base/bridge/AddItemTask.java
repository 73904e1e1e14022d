/*
 * Runnable that hands a bundle to a static NABaseMap call, together with a long read from the map,
 * while holding a read lock obtained from the map. It waits at most two seconds for that lock. The
 * bundle's itemaddr value is checked against the map first, and the call is skipped when that
 * check returns true.
 */
package app.map.base.bridge;

import android.os.Bundle;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import java.util.concurrent.TimeUnit;

public class AddItemTask implements Runnable {

    public final NABaseMap map;
    public final Bundle bundle;

    public AddItemTask(NABaseMap map, Bundle bundle) {
        this.map = map;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        boolean locked = false;

        try {
            // On timeout, locked stays false, nothing runs and finally has nothing to release.
            locked = NABaseMap.a(this.map).readLock().tryLock(2000L, TimeUnit.MILLISECONDS);
            if (locked) {
                long itemAddr;
                if (this.bundle != null) {
                    // A bundle without an itemaddr key yields 0, and that 0 still goes through the
                    // check.
                    itemAddr = this.bundle.getLong("itemaddr", 0L);
                    if (NABaseMap.a(this.map, itemAddr)) {
                        return;
                    }
                }

                // A null bundle also reaches this call, skipping the itemaddr check, and is passed
                // on as null.
                NABaseMap.b(this.map, NABaseMap.b(this.map), this.bundle);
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
