/*
 * Runnable that, holding the map's read lock (waited for up to 2000 ms), passes the stored handle
 * and flag to a static four-argument NABaseMap call. The call is skipped when a check of that
 * handle on the map returns true.
 */
package app.map.base.bridge;

import com.baidu.platform.comjni.map.basemap.NABaseMap;

import java.util.concurrent.TimeUnit;

public class ClearTileTask implements Runnable {

    public final long handle;
    public final boolean flag;
    public final NABaseMap map;

    public ClearTileTask(NABaseMap map, long handle, boolean flag) {
        this.map = map;
        this.handle = handle;
        this.flag = flag;
    }

    @Override
    public void run() {
        boolean locked = false;

        try {
            locked = NABaseMap.a(this.map).readLock().tryLock(2000L, TimeUnit.MILLISECONDS);
            // Short-circuit order means the handle check itself runs only after the lock is held.
            if (locked && !NABaseMap.a(this.map, this.handle)) {
                NABaseMap.a(this.map, NABaseMap.b(this.map), this.handle, this.flag);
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
