/*
 * Shows the earnings detail list and a line chart for one wallet type, which is read from the
 * "wallet_type" argument. init2 reads that type and builds ChartManage with the matching label.
 * getData and every BenifitEvent both ask the presenter for that type. Results reach
 * onBenifitInfo, which passes the result to BenifitActivity, the details to the list and the curve
 * to the chart. chartManage is lateinit, so init2 must run before onBenifitInfo gets data.
 */
package com.cysarex.module_wallet.benifit.view

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import com.github.mikephil.charting.charts.LineChart
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseListFragment
import com.cysarex.lib_widget.chat.ChartManage
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.benifit.adapter.BenifitAdapter
import com.cysarex.module_wallet.benifit.contract.BenifitContract
import com.cysarex.module_wallet.benifit.presenter.BenifitPresenter
import com.cysarex.module_wallet.data.BenifitDataInfo
import com.cysarex.module_wallet.data.BenifitEvent
import kotlinx.android.synthetic.main.wallet_fragment_benifit_chart.*
import org.greenrobot.eventbus.Subscribe

class BenifitChartFragment : BaseListFragment<BenifitPresenter, BenifitAdapter>(), BenifitContract.View {
    private val TAG = "BenifitChartFragment"

    /**
     * 1创币，其他拼豆
     */
    var walletType = 1

    companion object {
        /**
         * Stores i under "wallet_type", the key init2 reads.
         */
        fun newInstance(i: Int): BenifitChartFragment {
            val fragment = BenifitChartFragment()
            val bundle = Bundle()
            bundle.putInt("wallet_type", i)
            fragment.arguments = bundle

            return fragment
        }
    }


    override fun getData() {
        presenter.getBenifit(walletType)
    }

    /**
     * Any BenifitEvent reloads the data for this fragment's current walletType; the presenter?.
     * call skips the reload when presenter is null.
     */
    @Subscribe
    fun onCashEvent(benifitEvent: BenifitEvent) {
        presenter?.getBenifit(walletType)
    }


    override fun setRefreshState() {

    }

    override fun getRecycler(): RecyclerView {
        return rv_item
    }


    override fun init2() {
        isLoadingMore = true
        loadMoreEnabled = true

        arguments?.apply {
            walletType = getInt("wallet_type")
        }
        val chart: LineChart = mChart
        // The label follows walletType, for example 2 gives "拼豆".
        chartManage = ChartManage(chart, mActivity, if (walletType == 1) "创币" else "拼豆")
    }

    /**
     * Reading this before init2 assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var chartManage: ChartManage

    override fun onLayout(): Int {
        return R.layout.wallet_fragment_benifit_chart
    }

    override fun onBenifitInfo(dataInfo: BenifitDataInfo?, error: StatusError?) {
        // Data and error are handled independently, so both branches can run on one call; a null
        // result skips the activity update, the list and the chart.
        dataInfo?.let { dataInfo ->
            dataInfo.result?.let {
                Log.d(TAG, "onBenifitInfo:" + walletType+ " ")

                (activity as BenifitActivity).updateBenifit(it)
                onDataLoaded(it.detailAlls)
                val curveData = it.curveData
                // A null curveData leaves the chart as it was.
                curveData?.let { curve -> chartManage.setChartData(curve, 2) }
            }
        }
        // Shows errText even when data was also delivered.
        error?.apply {
            showError(errText)
        }
    }

    override fun createPresenter(): BenifitPresenter {
        return BenifitPresenter(this)
    }

    override fun getAdapter(): BenifitAdapter {

        // Sets a vertical layout manager as a side effect, and the adapter starts empty with the
        // walletType held at the moment it is called.
        rv_item.layoutManager= LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false)

        return BenifitAdapter(ArrayList(), walletType)
    }
}
