package app.chart

import com.cysarex.lib_widget.chat.ChartManage

import e.j.b.a.g.h_2

class ChartXAxisFormatter(private val chartManage: ChartManage) : h_2() {

    /**
     * Labels each axis value using the chart's current month and day flag, with "/" as the
     * separator.
     */
    override fun a(value: Float): String {
        return ChartManage.formatAxisValue(value, chartManage.getCurrentMonth(), chartManage.getDayFlag(), "/")
    }
}
