/*
 * Shows one platform tab's goods search results in a two-column grid with pull-to-refresh. The
 * keyword and platform type come from the arguments bundle. Each load goes through
 * SearchResultsPresenter with the page index, the type as a string and the keyword. A
 * SearchKeywordEvent restarts the search from page 1 with its keyword. Tapping an item opens its
 * details page. Tapping iv_shape or tv_returnMoney opens ShareThePageActivity with that item's
 * fields.
 */
package search.results.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.mvp.fragment.BaseListFragment
import com.cysarex.dorvotro_module_store.event.SearchKeywordEvent as SearchEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.PlatformTypeListInfo
import com.cysarex.dorvotro_module_store.search.results.adapter.SearchResultsAdapter
import com.cysarex.dorvotro_module_store.search.results.contract.ISearchResultsContract
import com.cysarex.dorvotro_module_store.search.results.presenter.SearchResultsPresenter
import com.cysarex.dorvotro_module_store.share_the_page.view.ShareThePageActivity
import app.launcher.StoreDetailsPath
import kotlinx.android.synthetic.main.store_fragment_search_results.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索结果
 */
class SearchResultsFragment : BaseListFragment<ISearchResultsContract.Presenter, SearchResultsAdapter>(), ISearchResultsContract.View {

    /**
     * Used only as the platformId extra for the share screen, and stays 0 unless it is injected.
     */
    @JvmField @Autowired(name = "platformId") var platformId: Int = 0
    /**
     * Read from arguments in setupRecyclerView. A search event later replaces keyName, while type
     * is sent with every load.
     */
    var keyName: String? = ""
    var type: Int? = 0

    override fun provideLayoutId(): Int {
        return R.layout.store_fragment_search_results
    }

    override fun createPresenter(): ISearchResultsContract.Presenter? {
        return SearchResultsPresenter(this)
    }

    override fun createAdapter(): SearchResultsAdapter {
        return SearchResultsAdapter(emptyList())
    }

    override fun showMessage(message: String?) {
    }

    override fun showPlatforms(info: PlatformTypeListInfo) {
        TODO("Not yet implemented")
    }

    /**
     * Stops the refresh spinner and shows the list again after onEventMainThread hid it.
     */
    override fun hideLoading() {
        mRefreshSearch.isRefreshing = false
        mRecyResuli.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: SearchEvent?) {
        // Hiding the list and resetting to page 1 make the new keyword start from a clean first
        // page, not append to the old results.
        mRecyResuli.visibility = View.GONE
        pageIndex = 1
        // A null event or null keyword skips the load. Each tab keeps the new keyword for its later
        // pages and refreshes, and searches it on its own platform.
        data?.keyword?.let {
            keyName = it
            presenter.loadGoodsList(pageIndex, type.toString(), it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        when (view?.id) {
            R.id.iv_shape, R.id.tv_returnMoney -> {
                // position indexes the adapter's current data, so it must fall within the loaded
                // items.
                val item = this.adapter.data[position]
                val skuName = item.skuName
                val clickUrl = item.clickUrl
                val lowestCouponPrice = item.lowestCouponPrice //券后价
                val price = item.price
                val coverImage = item.coverImage
                val shopName = item.shopName
                startActivity(Intent(activity, ShareThePageActivity::class.java)
                        .putExtra("skuName", skuName)
                        .putExtra("clickUrl", clickUrl)
                        .putExtra("lowestCouponPrice", lowestCouponPrice)
                        .putExtra("price", price)
                        .putExtra("coverImage", coverImage)
                        .putExtra("platformId", platformId)
                        .putExtra("shopName", shopName))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        val goodsListResult = this.adapter?.data?.get(position)
        val clickUrl = goodsListResult?.clickUrl//链接地址
        val skuId = goodsListResult?.skuId//sku
        val platformType = goodsListResult?.platformType
        // A missing clickUrl, skuId or platformType makes the tap do nothing.
        if (!TextUtils.isEmpty(clickUrl) && clickUrl != null && platformType != null && skuId != null) {
            StoreDetailsPath.openUrl(activity!!, clickUrl, skuId, platformType)
        }
    }

    override fun findRecyclerView(): androidx.recyclerview.widget.RecyclerView? {
        // Two items per row.
        mRecyResuli.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 2)
        return mRecyResuli
    }

    override fun setupRecyclerView() {
        lazyLoad = true
        // type falls back to 0 when the bundle lacks it. A missing keyName stays null, which makes
        // loadData skip the request.
        keyName = arguments?.getString("keyName")
        type = arguments?.getInt("type", 0)
        mRefreshSearch.setOnRefreshListener(SearchResultsRefreshListener(this))
        mRefreshSearch.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.res_orange_btn_normal_color))
    }

    override fun loadData() {
        // Loads pageIndex for the current keyName. A null keyName sends nothing.
        keyName?.let { presenter.loadGoodsList(pageIndex, type.toString(), it) }
    }

    /**
     * Being an instance method, this needs an existing fragment to be called on. It returns a new
     * fragment whose arguments carry keyName and type for setupRecyclerView.
     */
    fun newInstance(keyName: String, type: Int): SearchResultsFragment {
        val fragment = SearchResultsFragment()
        val bundle = Bundle()
        bundle.putString("keyName", keyName)
        bundle.putInt("type", type)
        fragment.arguments = bundle
        return fragment
    }
}
