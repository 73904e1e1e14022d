/*
 * Passes each emitted entry list to ChartManage.showView so the chart redraws; errors and
 * completion are only logged under the manager's TAG, and the Disposable is not kept.
 */
package app.chart

import android.util.Log

import com.github.mikephil.charting.data.Entry
import com.cysarex.lib_widget.chat.ChartManage

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ChartDataObserver(private val chartManage: ChartManage) : Observer<ArrayList<Entry>> {
    override fun onError(e: Throwable) {
        Log.d(chartManage.TAG, "onError: ")
    }

    override fun onNext(t: ArrayList<Entry>) {
        Log.d(chartManage.TAG, "onNext: ")
        chartManage.showView(t)
    }

    override fun onComplete() {
        Log.d(chartManage.TAG, "onComplete: ")
    }

    override fun onSubscribe(d: Disposable) {
    }
}
