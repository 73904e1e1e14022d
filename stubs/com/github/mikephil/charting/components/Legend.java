// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves (jitpack only):
// the chart's legend. This stand-in draws no legend; only whether it is shown is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
