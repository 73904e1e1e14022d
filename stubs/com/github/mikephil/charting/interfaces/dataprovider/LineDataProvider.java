// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves (jitpack only):
// the type of the chart as fill formatters receive it (LineChart implements it). The app reads
// nothing from it, so it declares no members.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
