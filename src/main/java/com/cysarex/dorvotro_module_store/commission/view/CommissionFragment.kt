/*
 * Shows a two-column grid of goods for one material and platform, loading pages through
 * CommissionPresenter. newInstance stores both ids in the arguments, init2 reads them back and
 * picks the page size, and getData passes them with the current page number to the presenter.
 * Tapping an item opens its clickUrl in the bridge web page through ARouter, and tapping its share
 * icon starts ShareThePageActivity with that item's fields.
 */
package com.cysarex.dorvotro_module_store.commission.view

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_mvp.view.BaseListFragment
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.commission.adapter.CommissionListAdapter
import com.cysarex.dorvotro_module_store.commission.contract.ICommissionContract
import com.cysarex.dorvotro_module_store.commission.presenter.CommissionPresenter
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo
import com.cysarex.dorvotro_module_store.share_the_page.view.ShareThePageActivity
import kotlinx.android.synthetic.main.store_fragment_commission.*
import lib.base.util.check.CheckUtils

class CommissionFragment : BaseListFragment<CommissionPresenter, CommissionListAdapter>(), ICommissionContract.View {

    val list1 = mutableListOf<String>()
    /**
     * Both ids stay 0 until init2 copies them from the arguments; getData and the share intent
     * read them.
     */
    var materialId = 0
    var platformId = 0

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val id = view?.id
        if (id != null) {
            // The share page opens only for the iv_shape child view and only when
            // CheckUtils.isAllowed returns true.
            if (R.id.iv_shape == id && CheckUtils.isAllowed(true, mContext)) {
                val skuName = (mAdapter as CommissionListAdapter).data[position].skuName
                val clickUrl = (mAdapter as CommissionListAdapter).data[position].clickUrl
                val lowestCouponPrice =  (mAdapter as CommissionListAdapter).data[position].lowestCouponPrice
                val price =  (mAdapter as CommissionListAdapter).data[position].price
                val coverImage =  (mAdapter as CommissionListAdapter).data[position].coverImage
                val shopName =  (mAdapter as CommissionListAdapter).data[position].shopName

                startActivity(Intent(activity,ShareThePageActivity::class.java)
                    .putExtra("skuName",skuName)
                    .putExtra("clickUrl",clickUrl)
                    .putExtra("lowestCouponPrice",lowestCouponPrice)
                    .putExtra("price",price)
                    .putExtra("coverImage",coverImage)
                    .putExtra("platformId",platformId)
                    .putExtra("shopName",shopName)
                )
            }
        }
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null adapter, item or URL makes clickUrl null, and TextUtils.isEmpty treats null like
        // an empty string, so nothing is opened.
        val clickUrl = (mAdapter as CommissionListAdapter?)?.data?.get(position)?.clickUrl
        if(!TextUtils.isEmpty(clickUrl)){
            ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity").withString("url", clickUrl).navigation()
        }
    }


    /**
     * The keys must match the ones init2 reads; a missing key is read back as 0.
     */
    fun newInstance(materialId: Int, platformId: Int): CommissionFragment {
        val fragment = CommissionFragment()
        val bundle = Bundle()
        bundle.putInt("materialId", materialId)
        bundle.putInt("platformId", platformId)
        fragment.arguments = bundle
        return fragment
    }

    override fun setRefreshState() {

    }

    override fun getData() {
        // Ids go to the presenter as decimal strings, so a materialId of 12 is sent as "12".
        presenter.goodsListPresenter(pageNo, platformId.toString(), materialId.toString())
        mAdapter.notifyDataSetChanged()
    }

    override fun IMaterialChildView(info: MaterialChildInfo?) {
    }

    override fun getRecycler(): RecyclerView = mRvCommission

    override fun init2() {
        // Arguments must be set, as newInstance does; otherwise the !! throws.
        materialId = arguments!!.getInt("materialId")
        platformId = arguments!!.getInt("platformId")
        // Platform 2 loads 4 items per page, and every other platform loads 10.
        pageSize = if(platformId == 2) 4 else 10
        mRvCommission.layoutManager = GridLayoutManager(activity, 2)

    }

    override fun onLayout(): Int = R.layout.store_fragment_commission

    override fun createPresenter(): CommissionPresenter = CommissionPresenter(this)

    override fun getAdapter(): CommissionListAdapter = CommissionListAdapter(emptyList())
}
