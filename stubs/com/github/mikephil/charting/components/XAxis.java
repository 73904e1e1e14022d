// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves (jitpack only):
// the x axis settings. Its labels are drawn below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * The library defaults to TOP.
     */
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
