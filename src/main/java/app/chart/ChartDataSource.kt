package app.chart

import com.github.mikephil.charting.data.Entry
import com.cysarex.lib_widget.chat.ChartManage

import g.a.E
import g.a.F

class ChartDataSource(private val chartManage: ChartManage, private val dataList: List<*>) : F<ArrayList<Entry>> {

    /**
     * Emits a single formatted list and then completes.
     */
    override fun a(emitter: E<ArrayList<Entry>>) {
        emitter.a(chartManage.formateData(dataList))
        emitter.onComplete()
    }
}
