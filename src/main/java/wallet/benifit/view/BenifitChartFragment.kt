/*
 * Shows one wallet type's benefit data as a line chart and a list. The type comes from the
 * fragment arguments and is read while the recycler view is set up. That type sets the chart label
 * and goes with every load request. The presenter loads the data and calls back onBenifitInfo,
 * which sends the result to the hosting activity, the list and the chart. A BenifitEvent triggers
 * a reload.
 */
package wallet.benifit.view

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.cysarex.lib_http.data.StatusError
import app.mvp.fragment.BaseListFragment
import com.cysarex.lib_widget.chat.ChartManage
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.benifit.adapter.BenifitAdapter
import contract.BenifitContract
import com.cysarex.module_wallet.benifit.presenter.BenifitPresenter
import com.cysarex.module_wallet.benifit.view.ChuangBiBenifitActivity as BenifitActivity
import com.cysarex.module_wallet.data.BenifitDataInfo
import com.cysarex.module_wallet.data.BenifitEvent
import org.greenrobot.eventbus.Subscribe

class BenifitChartFragment : BaseListFragment<BenifitPresenter, BenifitAdapter>(),
    BenifitContract.View {

    private val TAG = "BenifitChartFragment"

    lateinit var chartManage: ChartManage

    /**
     * Defaults to 1 until setupRecyclerView reads the "type" argument, and each load sends
     * whatever value it holds at that moment.
     */
    var walletType = 1
    /**
     * Reloads with the current type whenever a BenifitEvent is delivered to this subscriber.
     */
    @Subscribe
    fun onCashEvent(benifitEvent: BenifitEvent) {
        presenter?.loadBenifitData(walletType)
    }

    override fun loadData() {
        presenter.loadBenifitData(walletType)
    }

    override fun hideLoading() {

    }

    override fun findRecyclerView(): RecyclerView {
        return requireView().findViewById<RecyclerView>(R.id.rv_item)
    }

    override fun setupRecyclerView() {
        loadMoreEnabled = true
        noMoreData = true
        // A missing "type" key reads as 0 from getInt, which the chart label treats like any value
        // other than 1.
        arguments?.let {
            walletType = it.getInt("type")
        }
        var chart = requireView().findViewById<LineChart>(R.id.mChart)
        // 1 为创币, 其余为拼豆
        chartManage = ChartManage(chart, mActivity, if (walletType == 1) "创币" else "拼豆")

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun provideLayoutId(): Int {
        return R.layout.wallet_fragment_benifit_chart
    }

    /**
     * Attaches the vertical layout manager here, and the adapter starts with an empty list that
     * onDataLoaded fills later.
     */
    override fun createAdapter(): BenifitAdapter {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_item)
        recyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        return BenifitAdapter(ArrayList(), walletType)
    }

    override fun onBenifitInfo(dataInfo: BenifitDataInfo?, error: StatusError?) {
        dataInfo?.let {
            it.result?.let { result ->

                Log.d(TAG, "onBenifitInfo:${walletType} ")
                // Requires the fragment to be hosted by BenifitActivity, since the cast fails with
                // any other host.
                var act = (activity as BenifitActivity)

                act.showBenifitResult(result)

                // The detail rows go to the list through the base class's loading path.
                onDataLoaded(result.detailAlls)

                // curveData must be non-null whenever result is, because the non-null assertion
                // throws otherwise.
                chartManage.setData(result.curveData!!,2)
            }
        }

        // The error is shown as a toast. This check is separate from the data branch, so both run
        // if both arguments are non-null.
        error?.let {
            showToast(it.errText)
        }
    }

    override fun createPresenter(): BenifitPresenter {
        return BenifitPresenter(this)
    }


    companion object {
        /**
         * The type is stored in the arguments so the framework keeps it if the fragment is
         * recreated, and setupRecyclerView reads it back.
         */
        fun newInstance(type: Int): BenifitChartFragment {
            val bundle = Bundle()

            bundle.putInt("type", type)

            val tabFragment = BenifitChartFragment()
            tabFragment.arguments = bundle
            return tabFragment
        }
    }
}
