// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves (jitpack only):
// the dp-to-pixel conversion the chart's size setters use.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // The library uses metrics from Utils.init and returns dp unchanged before it is called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
