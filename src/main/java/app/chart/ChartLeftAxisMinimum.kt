package app.chart

import com.cysarex.lib_widget.chat.ChartManage

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class ChartLeftAxisMinimum(private val chartManage: ChartManage) : IFillFormatter {
    override fun getFillLinePosition(dataSetMin: ILineDataSet, axis: LineDataProvider): Float {
        // Ignores both arguments and returns the minimum of the chart's left axis; chart must not
        // be null or this throws.
        return chartManage.chart!!.axisLeft.axisMinimum
    }
}
