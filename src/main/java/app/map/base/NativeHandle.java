package app.map.base;

public abstract class NativeHandle extends NativeObject {

    /**
     * Volatile so a value written on one thread is seen by others without locking.
     */
    public volatile long handle;

    public NativeHandle() {
    }

    public abstract long getHandle();

    public abstract int release();

    // Frees the native side when the object is garbage collected
    @Override
    public void finalize() throws Throwable {
        this.release();
        super.finalize();
    }
}
