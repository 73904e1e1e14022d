/*
 * Shows a two-column grid of commission goods for one material and platform, loading pages through
 * CommissionPresenter and opening a share screen or a detail URL on clicks. The ids arrive in the
 * arguments bundle built by newInstance and are copied into fields in setupRecyclerView. loadData
 * then sends them together with the base class's pageIndex. Item clicks read the adapter's data at
 * the clicked position.
 */
package commission.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.StoreDetailsPath
import app.mvp.fragment.BaseListFragment
import app.session.UserSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.commission.adapter.CommissionListAdapter
import com.cysarex.dorvotro_module_store.commission.presenter.CommissionPresenter
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo
import com.cysarex.dorvotro_module_store.share_the_page.view.ShareThePageActivity
import commission.contract.CommissionContract

class CommissionFragment : BaseListFragment<CommissionPresenter, CommissionListAdapter>(), CommissionContract.View2 {
    /**
     * Filled from the arguments in setupRecyclerView and 0 before that; loadData sends whatever
     * value is held here, so it relies on setup having run first.
     */
    var materialId : Int = 0
    var platformId : Int = 0
    companion object {
        /**
         * These bundle keys must match the ones read in setupRecyclerView, or getInt falls back to
         * 0.
         */
        fun newInstance(materialId: Int,platformId:Int): CommissionFragment {
            val commissionFragment = CommissionFragment()
            val bundle = Bundle()
            bundle.putInt("materialId", materialId)
            bundle.putInt("platformId", platformId)
            commissionFragment.arguments = bundle
            return commissionFragment
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // Either child view, iv_shape or tv_returnMoney, starts sharing, but only after the login
        // check passes; when it fails nothing opens.
        if (view?.id == R.id.iv_shape || R.id.tv_returnMoney == view?.id) {
            if (UserSession.checkLogin(true, mActivity)) {
                val skuName = this.adapter.data[position].skuName
                val clickUrl = this.adapter.data[position].clickUrl
                val lowestCouponPrice = this.adapter.data[position].lowestCouponPrice
                val price = this.adapter.data[position].price
                val coverImage = this.adapter.data[position].coverImage
                val shopName = this.adapter.data[position].shopName
                // platformId comes from this fragment, while every other extra comes from the
                // clicked item.
                startActivity(
                    Intent(activity, ShareThePageActivity::class.java).putExtra("skuName", skuName)
                        .putExtra("clickUrl", clickUrl)
                        .putExtra("lowestCouponPrice", lowestCouponPrice)
                        .putExtra("price", price)
                        .putExtra("coverImage", coverImage)
                        .putExtra("platformId",platformId)
                        .putExtra("shopName",shopName)
                )
            }
        }
    }
    val selectedNames: MutableList<String> = ArrayList()

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val goodsResult = this.adapter?.data?.get(position)
        val clickUrl = goodsResult?.clickUrl
        val platformType = goodsResult?.platformType
        val skuId = goodsResult?.skuId
        // All checks must pass before opening: a non-empty clickUrl, an attached activity, and
        // non-null platformType and skuId; otherwise the click is ignored.
        if (!TextUtils.isEmpty(clickUrl) && activity != null && clickUrl != null && platformType != null && skuId != null) {
            StoreDetailsPath.openUrl(activity!!, clickUrl, skuId, platformType)
        }
    }

    override fun loadData() {
        // Both ids travel as strings, so platformId 3 and materialId 12 become "3" and "12".
        presenter.loadGoodsList(pageIndex, platformId.toString(),materialId.toString())
    }

    override fun findRecyclerView(): RecyclerView {
        return view!!.findViewById(R.id.mRvCommission)
    }

    override fun setupRecyclerView() {
        lazyLoad = true
        // The !! throws if the fragment was built without arguments, whereas a missing key just
        // yields 0.
        materialId = arguments?.getInt("materialId")!!
        platformId = arguments?.getInt("platformId")!!
        // platformId 2 pages 4 items at a time, and every other platform pages 10.
        pageSize = if(platformId == 2){
            4
        }else{
            10
        }
        // Two spans lay the items out in a two-column grid.
        view!!.findViewById<RecyclerView>(R.id.mRvCommission).layoutManager =
            GridLayoutManager(activity, 2)
    }

    override fun provideLayoutId(): Int {
        return R.layout.store_fragment_commission
    }

    override fun showMaterialChild(info: MaterialChildInfo?) {}

    override fun hideLoading() {}

    override fun createPresenter(): CommissionPresenter = CommissionPresenter(this)

    override fun createAdapter(): CommissionListAdapter = CommissionListAdapter(mutableListOf())
}
