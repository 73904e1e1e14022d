package app.chart

import android.util.Log

import com.github.mikephil.charting.data.Entry
import com.cysarex.lib_widget.chat.ChartManage

import g.a.J
import g.a.c.c_2

class ChartDataObserver(private val chartManage: ChartManage) : J<ArrayList<Entry>> {
    /**
     * Errors are only logged and showView is not called, so the chart keeps what it showed before.
     */
    override fun onError(e: Throwable) {
        Log.d(chartManage.TAG, "onError: ")
    }

    override fun a(t: ArrayList<Entry>) {
        Log.d(chartManage.TAG, "onNext: ")
        chartManage.showView(t)
    }

    override fun onComplete() {
        Log.d(chartManage.TAG, "onComplete: ")
    }

    /**
     * The subscription handle is not kept, so it is never disposed here.
     */
    override fun a(d: c_2) {
    }
}
