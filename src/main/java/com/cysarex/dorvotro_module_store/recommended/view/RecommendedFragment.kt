/*
 * Shows a two-column grid of goods for one material and platform pair, loaded a page at a time
 * through RecommendedPresenter. newInstance stores materialId and platformId in the arguments.
 * init2 reads them back, sets up the grid and picks the page size. getData then forwards pageNo,
 * the platform id as text and the material id to the presenter. Tapping an item opens its clickUrl
 * in a routed web page, and tapping the share icon opens ShareThePageActivity with the item's
 * fields once AccessCheck passes.
 */
package com.cysarex.dorvotro_module_store.recommended.view

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.common.util.AccessCheck
import com.cysarex.lib_mvp.view.BaseListFragment
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.GoodsListResult
import com.cysarex.dorvotro_module_store.event.ZhiDEvent
import com.cysarex.dorvotro_module_store.home.adapter.RecommendedAdapter
import com.cysarex.dorvotro_module_store.recommended.contract.RecommendedContract
import com.cysarex.dorvotro_module_store.recommended.presenter.RecommendedPresenter
import com.cysarex.dorvotro_module_store.share_the_page.view.ShareThePageActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.store_frament_recommended.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendedFragment : BaseListFragment<RecommendedPresenter, RecommendedAdapter>(), RecommendedContract.View {


    /**
     * Stays 0 until init2 reads it from the arguments. A value of 2 gives a page size of 4, and
     * any other value gives 10.
     */
    var platformId = 0

    var materialId: String = ""
    var list: ArrayList<String> = arrayListOf()

    /**
     * This is an instance method, so a caller needs some fragment to call it on. The values only
     * take effect once init2 reads the bundle back.
     */
    fun newInstance(materialId: String, platformId: Int): RecommendedFragment{
        val fragment = RecommendedFragment()
        val bundle = Bundle()
        // These keys must match the ones read in init2.
        bundle.putString("materialId", materialId)
        bundle.putInt("platformId", platformId)
        fragment.arguments = bundle
        return fragment
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ZhiDEvent?) {
        // Delivered on the main thread, so the RecyclerView can be touched directly here.
        rv_recommended.scrollToPosition(0)
    }



    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        super.onItemChildClick(adapter, view, position)
        // A null view or any other child id matches no branch, so nothing happens.
        when (view?.id) {
            R.id.iv_shape -> {
                // The share page opens only when AccessCheck.check returns true. Otherwise this
                // click does nothing.
                if (AccessCheck.check(true,mContext)){
                    // Each field is read by casting the adapter item at this position. An item of
                    // any other type throws ClassCastException.
                    var  skuName = (mAdapter.data[position]  as GoodsListResult ).skuName
                    var  clickUrl = (mAdapter.data[position]  as GoodsListResult ).clickUrl
                    var  lowestCouponPrice = (mAdapter.data[position]  as GoodsListResult ).lowestCouponPrice
                    var  coverImage = (mAdapter.data[position]  as GoodsListResult ).coverImage
                    var  price = (mAdapter.data[position]  as GoodsListResult ).price
                    var  shopName = (mAdapter.data[position]  as GoodsListResult ).shopName
                    startActivity(Intent(activity, ShareThePageActivity::class.java)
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

    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null adapter or item yields a null url. TextUtils.isEmpty treats that as empty, so no
        // navigation happens.
        val item = (mAdapter as RecommendedAdapter?)?.data?.get(position) as GoodsListResult?
        val url = item?.clickUrl
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance()
                .build("/JsBridgeActivity/JsBridgeActivity")
                .withString("url", url)
                .navigation()
        }
    }



    override fun getData() {
        // The contract takes the platform as a String, so an id of 2 is sent as "2".
        presenter.goodsListPresenter(
            pageNo,
            platformId.toString(),
            materialId
        )
    }

    override fun getRecycler(): RecyclerView {
        return rv_recommended
    }

    override fun init2() {
        Log.d(TAG,"init2: ")


        arguments?.let {
            // The !! throws if the arguments exist but lack materialId. Without any arguments, the
            // grid layout is not set here, and the ids stay 0 and "".
            materialId = it.getString("materialId")!!
            platformId = it.getInt("platformId")
            rv_recommended.layoutManager = GridLayoutManager(
                activity,
                2
            )
        }

        // For example, platformId 2 sets pageSize to 4, while platformId 1 sets it to 10.
        if (platformId == 2) {
            this.pageSize = 4
        } else {
            this.pageSize = 10
        }

    }

    /**
     * Although declared below init2, this property is initialised at construction, so it already
     * holds its value when init2 logs.
     */
    private val TAG = "RecommendedFragment"


    override fun onLayout(): Int {
        return R.layout.store_frament_recommended
    }

    override fun createPresenter(): RecommendedPresenter {
        return RecommendedPresenter(this)
    }

    override fun getAdapter(): RecommendedAdapter {
        // The adapter starts with an empty list and is filled as pages arrive.
        return RecommendedAdapter(arrayListOf())
    }


    override fun setRefreshState() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
