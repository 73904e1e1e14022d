/*
 * Shows one tab of the user's orders as a paged list. newInstance puts a store type and an order
 * type into the arguments. setupRecyclerView copies them into fields and turns on lazy loading.
 * createAdapter gives the list a vertical layout and an empty adapter. Each loadData call asks the
 * presenter for one page with orderType, pageIndex and pageSize, and the last two come from the
 * base class. The empty view gets its own image and text, and the copy button only shows a toast.
 */
package store.order.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.fragment.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.order.adapter.MineOrderListAdapter
import com.cysarex.dorvotro_module_store.order.presenter.MineOrderPresenter
import kotlinx.android.synthetic.main.store_fragment_mine_order.*
import order.contract.MineOrderContract

/**
 * 我的订单fragment
 */
class MineOrderFragment : BaseListFragment<MineOrderPresenter, MineOrderListAdapter>(), MineOrderContract.MineOrderContractView {

    var storeType = -1
    /**
     * Starts at defaultOrderType, which is 1, and setupRecyclerView replaces it with the argument
     * value.
     */
    var orderType = defaultOrderType

    companion object {
        const val STORE_TYPE = "store_type"
        const val STATE_TYPE = "state_type"

        var defaultOrderType = 1
        var pendingStateType = 2
        var doneStateType = 3

        fun newInstance(storeType: Int, orderType: Int) = MineOrderFragment().apply {
            arguments = Bundle().apply {
                // These literal keys equal STORE_TYPE and STATE_TYPE, and the reads in
                // setupRecyclerView must use the same strings.
                putInt("store_type", storeType)
                putInt("state_type", orderType)
            }
        }
    }

    override fun provideLayoutId(): Int = R.layout.store_fragment_mine_order

    override fun createPresenter(): MineOrderPresenter {
        return MineOrderPresenter(this)
    }

    override fun setupRecyclerView() {
        lazyLoad = true
        arguments?.run {
            // getInt returns 0 for a missing key, so a fragment with arguments but without these
            // keys ends with both types at 0, not -1 or 1.
            storeType = getInt("store_type")
            orderType = getInt("state_type")
        }
    }


    override fun createAdapter(): MineOrderListAdapter {
        mRvContent.layoutManager = LinearLayoutManager(mActivity,
            LinearLayoutManager.VERTICAL, false)
        return MineOrderListAdapter(emptyList())
    }

    override fun createEmptyView(rv: RecyclerView?): View {
        val view = super.createEmptyView(rv)
        view?.findViewById<ImageView>(R.id.iv)?.setImageResource(R.mipmap.store_ic_order_empty)
        view?.findViewById<TextView>(R.id.tv)?.text = "暂无订单"
        return view
    }

    override fun findRecyclerView(): RecyclerView = mRvContent

    override fun loadData() {
        presenter.loadOrders(orderType, pageIndex, pageSize)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        when (view?.id) {
            R.id.btn_copy -> {
                showToast("复制订单")
            }
        }
    }

    /**
     * Left empty: the list has no loading view to hide.
     */
    override fun hideLoading() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
