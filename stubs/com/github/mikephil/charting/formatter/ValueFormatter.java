// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves (jitpack only):
// turns a value into the text of an axis label or a point label; subclasses override
// getFormattedValue.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    /** Up to two decimals, no trailing zeros. */
    public String getFormattedValue(float value) {
        // The library gives String.valueOf(value).
        return new DecimalFormat("0.##").format(value);
    }
}
