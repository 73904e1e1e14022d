/*
 * Shows one paged list of the user's orders for a given store type and order state. newInstance
 * stores both values in the arguments bundle, and initView copies them into storeType and
 * orderType. loadData then sends them, along with the base class's pageNo, to the presenter. The
 * other overrides are hooks the base list fragment calls for its layout, list, empty view,
 * presenter and adapter.
 */
package com.cysarex.dorvotro_module_store.order.view

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_mvp.view.BaseListFragment
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.order.adapter.MineOrderListAdapter
import com.cysarex.dorvotro_module_store.order.contract.IMineOrderContract
import com.cysarex.dorvotro_module_store.order.presenter.MineOrderPresenter
import kotlinx.android.synthetic.main.store_fragment_mine_order.*

/**
 *@function 订单列表
 */
class MineOrderFragment : BaseListFragment<MineOrderPresenter,
        MineOrderListAdapter>(), IMineOrderContract.View2 {


    companion object {

        /**
         * Order state values passed as stateType; DEFAULT_STATE_TYPE is the orderType used when
         * the fragment has no arguments.
         */
        var DEFAULT_STATE_TYPE =  1

        var SECOND_STATE_TYPE = 2

        var THIRD_STATE_TYPE = 3

        /**
         * 商城类型参数键
         */
        const val  KEY_STORE_TYPE = "store_type"

        /**
         * 订单状态参数键
         */
        const val KEY_STATE_TYPE = "state_type"


        /**
         * Builds the fragment with both keys always set, so initView never falls back to getInt's
         * default of 0.
         */
        fun newInstance(storeType:Int,stateType:Int): MineOrderFragment {

            val b = Bundle()

            b.putInt(KEY_STORE_TYPE,storeType)

            b.putInt(KEY_STATE_TYPE, stateType)

            return MineOrderFragment().apply {
                arguments = b
            }
        }
    }

    // Stays -1 only when arguments are null; a bundle lacking the key yields 0 instead.
    var storeType = -1

    var orderType = DEFAULT_STATE_TYPE

    // For example, a fragment made with newInstance(2, 3) requests pages with type 2 and orderType
    // 3.
    override fun loadData() {

        presenter.getOrderList(storeType,pageNo,orderType)

    }

    override fun getRecyclerView(): RecyclerView {
        return mRvContent
    }

    // Reuses the base empty view and only swaps its icon and text; the ?. calls skip each step
    // when the view or a child is absent.
    override fun getEmptyView(view: RecyclerView?): View {
        val emptyView = super.getEmptyView(view)




        val ivEmptyIv = emptyView?.findViewById<ImageView>(R.id.iv)

        val tvEmptyTv = emptyView?.findViewById<TextView>(R.id.tv)

        ivEmptyIv?.setImageResource(R.mipmap.store_ic_order_empty)

        tvEmptyTv?.text = "暂无订单"

        return emptyView
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_mine_order
    }

    override fun initView() {

        lazyLoad = true

        // Without arguments, both fields keep their initial values.
        arguments?.run {
            storeType = getInt(KEY_STORE_TYPE)

            orderType = getInt(KEY_STATE_TYPE)
        }
    }



    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // Only the copy button is handled here, with a toast; any other child click gets only the
        // base handling called above.
        when(view?.id) {
            R.id.btn_copy ->{
                showToast("复制订单")
            }
        }
    }

    override fun onLazyLoad() {

    }

    override fun createPresenter(): MineOrderPresenter {
        return MineOrderPresenter(this)
    }

    // Besides building the adapter, this sets a vertical layout manager on the list, and the
    // adapter starts with no items.
    override fun createAdapter(): MineOrderListAdapter {
        val layoutManager = LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL,false)


        mRvContent.layoutManager = layoutManager

        return MineOrderListAdapter(emptyList())
    }
}
