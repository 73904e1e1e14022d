// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves (jitpack only):
// a point in pixels, as marker views return it from getOffset() and ui.zoom.ZoomState from getCenter().
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        // Always new here; the library hands out pooled points.
        return new MPPointF(x, y);
    }
}
