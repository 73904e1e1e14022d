// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves (jitpack only):
// the chart's description. This stand-in draws no description text; only whether it is shown is
// kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
