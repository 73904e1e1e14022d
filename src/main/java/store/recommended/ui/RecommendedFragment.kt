/*
 * Shows a paged two-column grid of goods for one material and platform, with both values taken
 * from the fragment arguments that newInstance builds. setupRecyclerView copies those arguments
 * into fields and picks the page size. It must run before loadData, which hands the current page
 * index and the ids to RecommendedPresenter. Tapping an item opens its details URL. Tapping its
 * share or return-money control, after a login check, copies that item's fields into an intent for
 * ShareThePageActivity. A StoreCategory event on the EventBus scrolls the list back to the top.
 */
package store.recommended.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.launcher.StoreDetailsPath
import app.mvp.fragment.BaseListFragment
import app.session.UserSession
import app.store.model.StoreCategory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.GoodsListResult
import com.cysarex.dorvotro_module_store.home.adapter.RecommendedAdapter
import com.cysarex.dorvotro_module_store.recommended.presenter.RecommendedPresenter
import com.cysarex.dorvotro_module_store.share_the_page.view.ShareThePageActivity
import kotlinx.android.synthetic.main.store_frament_recommended.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import store.recommended.contract.RecommendedContract

class RecommendedFragment : BaseListFragment<RecommendedPresenter, RecommendedAdapter>(),
    RecommendedContract.View {

    private val logTag = "RecommendedFragment"

    /**
     * Filled from the arguments in setupRecyclerView and passed to the presenter as the material
     * filter.
     */
    var materialId = ""
    /**
     * Stays 0 until the arguments are read; a value of 2 selects the smaller page size, and the
     * value is also sent to the share screen.
     */
    var platformId = 0
    var itemIds = ArrayList<String>()

    override fun provideLayoutId() = R.layout.store_frament_recommended
    override fun createAdapter() = RecommendedAdapter(mutableListOf())
    override fun setupRecyclerView() {
        Log.d(logTag, "init2: ")
        arguments?.let {
            // The bundle must hold materialId, as newInstance ensures; a missing value makes the
            // !! throw.
            materialId = it.getString("materialId")!!
            platformId = it.getInt("platformId")
            rv_recommended.layoutManager = GridLayoutManager(activity, 2)
        }
        // Platform 2 loads smaller pages
        if (platformId == 2) {
            pageSize = 4
        } else {
            pageSize = 10
        }

    }

    override fun findRecyclerView() = rv_recommended
    override fun loadData() {
        // platformId is sent as text, so 2 becomes "2"; pageIndex comes from the base list
        // fragment.
        presenter.loadGoodsList(pageIndex, platformId.toString(), materialId)
    }

    override fun createPresenter(): RecommendedPresenter =   RecommendedPresenter(this)

    /**
     * The event's content is never read, so any StoreCategory event, including null, only resets
     * the scroll position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(storeCategory: StoreCategory?) {
        rv_recommended.scrollToPosition(0)
    }

    override fun onItemChildClick(ad: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(ad, view, position)
        when (view?.id) {
            // Both controls lead to the same share screen. Nothing happens unless
            // UserSession.checkLogin(true, mActivity) returns true.
            R.id.iv_shape, R.id.tv_returnMoney -> {
                if (UserSession.checkLogin(true, mActivity)) {
                           // Every value comes from the GoodsListResult at the tapped position,
                           // except platformId, which comes from this fragment.
                           val skuName = (adapter.data[position] as GoodsListResult).skuName
                        val clickUrl = (adapter.data[position] as GoodsListResult).clickUrl
                        val lowestCouponPrice =
                            (adapter.data[position] as GoodsListResult).lowestCouponPrice
                        val coverImage = (adapter.data[position] as GoodsListResult).coverImage
                        val price = (adapter.data[position] as GoodsListResult).price
                        val shopName = (adapter.data[position] as GoodsListResult).shopName
                        this.startActivity(
                            Intent(activity, ShareThePageActivity::class.java)
                                .putExtra("skuName", skuName)
                                .putExtra("clickUrl", clickUrl)
                                .putExtra("lowestCouponPrice", lowestCouponPrice)
                                .putExtra("price", price)
                                .putExtra("coverImage", coverImage)
                                .putExtra("platformId", platformId)
                                .putExtra("shopName", shopName)
                        )
                    }
                }
        }
    }
    /**
     * Left empty, so hiding the loading indicator does nothing in this fragment.
     */
    override fun hideLoading() {
    }

    override fun onItemClick(ad: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val clickUrl = adapter?.data?.get(position)?.clickUrl
        val platformType = adapter?.data?.get(position)?.platformType
        val skuId = adapter?.data?.get(position)?.skuId

        // The click is ignored unless the fragment is attached and the item has a non-empty
        // clickUrl, a platformType and a skuId.
        if (!TextUtils.isEmpty(clickUrl) && activity != null && clickUrl != null && platformType != null && skuId != null) {
            StoreDetailsPath.openUrl(activity!!, clickUrl, skuId, platformType)
        }

    }
    companion object {
        /**
         * Stores both values under the same keys that setupRecyclerView reads back.
         */
        fun newInstance(materialId: String, platformId: Int): RecommendedFragment {
            val fragment = RecommendedFragment()
            val bundle = Bundle()
            bundle.putString("materialId", materialId)
            bundle.putInt("platformId", platformId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
