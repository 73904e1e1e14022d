package app.chart

import com.cysarex.lib_widget.chat.ChartManage
import com.github.mikephil.charting.formatter.ValueFormatter

class ChartValueFormatter(private val chartManage: ChartManage) : ValueFormatter() {

    /**
     * Labels a point's value like the marker does: a whole number for the count chart, followed by
     * the callback's text when one is set, else by the chart's unit (formate).
     */
    override fun getFormattedValue(value: Float): String {
        // Count chart values are whole, so 3.0f shows as "3"; other charts keep the float text,
        // e.g. "3.5".
        val number = if (chartManage.chartViewType == ChartManage.CHART_TYPE_COUNT) "${value.toInt()}" else "$value"
        // formate is used when there is no callback or its format() returns null.
        return number + (chartManage.callback?.format() ?: chartManage.formate)
    }
}
