/*
 * Labels x-axis values through ChartManage.formatLabel with the manager's current month and day
 * flag, using "/" as separator.
 */
package app.chart

import com.cysarex.lib_widget.chat.ChartManage

import com.github.mikephil.charting.formatter.ValueFormatter

class ChartXAxisFormatter(private val chartManage: ChartManage) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return ChartManage.formatLabel(value, chartManage.currentMonth, chartManage.dayFlag, "/")
    }
}
