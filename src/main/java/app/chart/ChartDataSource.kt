/*
 * Emits the entries that ChartManage.formateData builds from dataList once per subscription, then
 * completes; ChartDataObserver receives them.
 */
package app.chart

import com.cysarex.lib_res.data.LineData
import com.github.mikephil.charting.data.Entry
import com.cysarex.lib_widget.chat.ChartManage

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ChartDataSource(private val chartManage: ChartManage, private val dataList: List<LineData>) : ObservableOnSubscribe<ArrayList<Entry>> {

    override fun subscribe(emitter: ObservableEmitter<ArrayList<Entry>>) {
        emitter.onNext(chartManage.formateData(dataList))
        emitter.onComplete()
    }
}
