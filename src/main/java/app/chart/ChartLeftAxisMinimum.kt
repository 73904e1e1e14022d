package app.chart

import com.cysarex.lib_widget.chat.ChartManage

import e.j.b.a.g.f_2
import e.j.b.a.i.a.g_2

class ChartLeftAxisMinimum(private val chartManage: ChartManage) : f_2 {
    override fun a(dataSetMin: e.j.b.a.i.b.f_2, axis: g_2): Float {
        // Ignores both arguments and returns the value read from the chart's left axis; getChart()
        // must not be null or this throws.
        return chartManage.getChart()!!.getAxisLeft().m()
    }
}
