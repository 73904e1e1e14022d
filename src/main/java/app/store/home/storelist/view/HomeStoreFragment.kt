/*
 * Shows a fixed grid of menu icons taken from a StoreIconsBean and routes each tap to JumpPath.
 * The bean arrives either through the "content" argument that newInstance stores and
 * setupRecyclerView reads back, or through setIcons. createAdapter then builds HomeMenuAdapter
 * from icons?.data and gives rv_menu a five-column grid. Paging is switched off and loadData is
 * empty, so the list holds only what the bean held when createAdapter ran. If neither source has
 * set icons by then, the adapter gets null data.
 */
package app.store.home.storelist.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.cysarex.dorvotro_module_store.data.StoreIconsBean
import com.cysarex.dorvotro_module_store.home.adapter.HomeMenuAdapter
import com.cysarex.dorvotro_module_store.home.view.storelist.presenter.HomeStorePresenter
import app.mvp.fragment.BaseListFragment
import app.store.home.storelist.contract.HomeStoreContract
import app.store.home.utils.JumpPath
import kotlinx.android.synthetic.main.store_item_home_store.*

/**
 *  描述 : 视图层ui层代码
 */
class HomeStoreFragment :
    BaseListFragment<HomeStorePresenter, HomeMenuAdapter>(), HomeStoreContract.HomeStoreContractView {
    private val tag = "HomeStoreFragment"

    private var icons: StoreIconsBean? = null


    /**
     * 创建带有图标数据的实例
     */
    fun newInstance(contents: StoreIconsBean): HomeStoreFragment {
        // newInstance is an instance method, so a caller needs a fragment in hand to make another
        // one; the new fragment is returned and the receiver's icons are not touched.
        val fragment = HomeStoreFragment()
        val bundle = Bundle()
        // The key "content" has to match the key read back in setupRecyclerView.
        bundle.putSerializable("content", contents)
        fragment.arguments = bundle
        return fragment
    }

    fun setIcons(bean: StoreIconsBean?) {
        icons = bean
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        // Each of the seven fields below casts the item at position to StoreHomeContent again; all
        // seven go to JumpPath.navigate unchanged.
        val type = (adapter?.data?.get(position) as StoreHomeContent).type
        val materialId =
            (adapter?.data?.get(position) as StoreHomeContent).materialId
        val url = (adapter?.data?.get(position) as StoreHomeContent).url
        val platformId =
            (adapter?.data?.get(position) as StoreHomeContent).platformId
        val text1 = (adapter?.data?.get(position) as StoreHomeContent).text1
        val itemId = (adapter?.data?.get(position) as StoreHomeContent).itemId
        val params = (adapter?.data?.get(position) as StoreHomeContent).params
        // Navigation starts from the top activity reported by ActivityUtils, not from this
        // fragment's own host activity.
        val activity: Activity = ActivityUtils.getTopActivity()
        JumpPath.navigate(activity, type, materialId, url, platformId, text1, itemId, params)
    }

    /**
     * 获取图标数据
     */
    fun getIcons(): StoreIconsBean? {
        return icons
    }


    /**
     * recycleView
     */
    override fun findRecyclerView(): RecyclerView = rv_menu

    /**
     * recyclerview初始化各种参数
     */
    override fun setupRecyclerView() {

        // Both flags tell the list base class that no further page exists, because every item
        // comes from the icons bean.
        loadMoreEnabled = false

        noMoreData = true
        // When arguments exist, the bean under "content" replaces any value that setIcons set
        // earlier.
        arguments?.let {

            /**
             * 接口用Serializable
             */
            icons = it.getSerializable("content") as StoreIconsBean

        }

    }

    override fun loadData() {

    }

    /**
     * 添加布局
     */
    override fun provideLayoutId(): Int = R.layout.store_item_home_store

    /**
     * 创建自己的presenter
     */
    override fun createPresenter(): HomeStorePresenter {

        return HomeStorePresenter(this)
    }

    /**
     * 如果需要设置gridlayoutmanager，
     * 自定义adapter
     * 可以重写recyclerview
     */
    override fun createAdapter(): HomeMenuAdapter {

        // The layout manager is set while the adapter is built, with a span count of 5, so the
        // icons wrap every fifth item; for example, 12 icons fill rows of 5, 5 and 2.
        rv_menu?.layoutManager =
            GridLayoutManager(activity, 5)

        // Null icons, or icons with null data, gives the adapter null data.
        return HomeMenuAdapter(icons?.data)

    }

    /**
     * 取消加载
     */
    override fun hideLoading() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
