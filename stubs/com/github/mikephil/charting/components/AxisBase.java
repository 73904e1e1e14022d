// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves (jitpack only):
// the settings shared by the x and y axis, and the choice of the values that get a label.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int mGridColor = Color.GRAY;
    private int mAxisLineColor = Color.GRAY;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled = false;
    private float mAxisMinimum = 0f;
    private boolean mCustomAxisMin = false;
    private ValueFormatter mValueFormatter;

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    /**
     * About count labels (kept between 2 and 25) at round intervals; with force exactly count
     * labels, evenly spread from the lowest to the highest value.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** The smallest interval between two labels, when granularity is enabled. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Fixes the lowest value of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
        mCustomAxisMin = true;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    /** The formatter set, or a default one (up to two decimals) when none is. */
    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : new ValueFormatter() {
        };
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The values between min and max that get a label. */
    public float[] computeEntries(float min, float max) {
        float range = max - min;
        if (range <= 0f) {
            return new float[]{min};
        }
        if (mForceLabels) {
            float[] entries = new float[mLabelCount];
            float step = range / (mLabelCount - 1);
            for (int i = 0; i < mLabelCount; i++) {
                entries[i] = min + i * step;
            }
            return entries;
        }
        // A round interval: 1, 2 or 5 times a power of ten.
        double raw = range / mLabelCount;
        // Unlike the library, which keeps an interval whose first digit is 1 to 5 (3 or 4
        // included) and only rounds above 5 up to 10, this stub always picks 1, 2, 5 or 10.
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = raw / magnitude;
        double interval = (digit <= 1 ? 1 : digit <= 2 ? 2 : digit <= 5 ? 5 : 10) * magnitude;
        if (mGranularityEnabled && interval < mGranularity) {
            interval = mGranularity;
        }
        double first = Math.ceil(min / interval) * interval;
        int count = (int) Math.floor((max - first) / interval + 1e-6) + 1;
        float[] entries = new float[Math.max(count, 0)];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = (float) (first + i * interval);
        }
        return entries;
    }
}
