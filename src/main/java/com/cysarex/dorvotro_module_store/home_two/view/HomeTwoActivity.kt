/*
 * Shows a store home screen: a header with title, banner image, advertising image and a
 * five-column icon grid, above a paged two-column goods grid. initView requests home info for
 * ftype, and the presenter's reply arrives in showHomeResult. That method fills the header, takes
 * platformId and materialId from the first goods entry, picks the page size and only then calls
 * getData to load goods page one. The toolbar's look switches at a fraction of 0.6 through
 * changeAlpha and the private setToolbar overload.
 */
package com.cysarex.dorvotro_module_store.home_two.view

import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.store.home_two.view.listener.HomeTwoEmptyClickListener
import app.store.home_two.view.listener.HomeTwoGoodsChildClickListener
import app.store.home_two.view.listener.HomeTwoGoodsItemClickListener
import app.store.home_two.view.listener.HomeTwoMenuItemClickListener
import app.store.home_two.view.listener.HomeTwoRefreshListener
import app.store.home_two.view.listener.HomeTwoSearchClickListener
import app.store.home_two.view.listener.HomeTwoToolbarOffsetListener
import app.widget.image.ImageLoader
import app.widget.util.StatusBarHeightUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.material.appbar.AppBarLayout
import com.cysarex.lib_mvp.view.BaseListActivity
import com.cysarex.lib_widget.banner.BannerImageLoader
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.cysarex.dorvotro_module_store.data.StoreHomeResult
import com.cysarex.dorvotro_module_store.home_two.adapter.HomTwoClassAdapter
import com.cysarex.dorvotro_module_store.home_two.adapter.HomTwoStoreAdapter
import app.store.home_two.contract.HomeTwoContract
import com.cysarex.dorvotro_module_store.home_two.presenter.HomeTwoPresenter
import com.jaeger.library.StatusBarUtil
class HomeTwoActivity : BaseListActivity<HomeTwoContract.HomeTwoContractPresenter,HomTwoStoreAdapter>(),
    HomeTwoContract.HomeTwoContractView, View.OnClickListener, BannerImageLoader.OnBannerListner {

    /**
     * Filled from the intent's "id" extra by the generated syringe and stays 0 when the extra is
     * absent. initView passes it to loadHomeInfo.
     */
    @Autowired(name = "id")
    @JvmField
    var ftype = 0
    /**
     * Taken from the first goods entry and stays 0 when goods_list is empty. Only the value 2
     * selects the smaller page size.
     */
    var platformId = 0
    @JvmField
    var materialId  = ""
    /**
     * Contents of the icon grid. Each showHomeResult replaces it, and it is empty when info.icons
     * is empty.
     */
    var mList: List<StoreHomeContent> = ArrayList()
    var title1=""
   /**
    * initView registers this listener only on the back icon, so the view is not checked and any
    * call closes the screen.
    */
   override fun onClick(view: View?) {
        finish()
    }

    override fun getData() {
        // Sends platformId and materialId, which showHomeResult reads from the first goods entry.
        presenter.loadGoodsList(pageOne,platformId.toString(),materialId)
    }

    // The first goods request waits for showHomeResult, not for the first onResume.
    override fun loadOnFirstResume(): Boolean = false

    /**
     * This is the same RecyclerView that initView gives a two-column grid.
     */
    override fun getRecycler(): RecyclerView {
        return findViewById<RecyclerView>(R.id.rv_store_list)
    }

    override fun initView() {
        // The home info request comes first, because showHomeResult takes the goods list
        // parameters from its reply and only then calls getData.
        presenter.loadHomeInfo(ftype)
        findViewById<View>(R.id.tv_home_two_search).setOnClickListener(HomeTwoSearchClickListener(this))
        findViewById<View>(R.id.iv_home_two_back).setOnClickListener(this)
        findViewById<View>(R.id.iv_advertising_icon).setOnClickListener(HomeTwoEmptyClickListener)
        findViewById<RecyclerView>(R.id.rv_store_list).layoutManager = GridLayoutManager(this,2)
        // The spacer takes the status bar height so the toolbar content sits below the translucent
        // status bar set in setToolbar.
        findViewById<View>(R.id.iv_status_height).layoutParams.height = StatusBarHeightUtils.getStatusBarHeight(this)
        findViewById<AppBarLayout>(R.id.mApplayout).addOnOffsetChangedListener(HomeTwoToolbarOffsetListener(this))
        // Menu taps, goods item taps and goods child taps are each handled by a separate touch
        // listener that receives this activity.
        findViewById<RecyclerView>(R.id.rv_class).addOnItemTouchListener(HomeTwoMenuItemClickListener(this))
        findViewById<RecyclerView>(R.id.rv_store_list).addOnItemTouchListener(HomeTwoGoodsItemClickListener(this))
        findViewById<RecyclerView>(R.id.rv_store_list).addOnItemTouchListener(HomeTwoGoodsChildClickListener(this))
    }

    override fun onLayout(): Int {
        return R.layout.store_activity_home_two
    }

    /**
     * Makes the status bar transparent over the header image. From API 23 the flags request dark
     * status bar icons and replace any earlier systemUiVisibility value.
     */
    override fun setToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            decorView.systemUiVisibility = option
        }
    }

    override fun createPresenter(): HomeTwoContract.HomeTwoContractPresenter {
        return HomeTwoPresenter(this)
    }

    override fun getAdapter(): HomTwoStoreAdapter {
        return HomTwoStoreAdapter(emptyList())
    }

    // 修改透明度
    fun changeAlpha(color: Int, fraction: Float): Int {
        Log.e("color", "color$color")
        Log.e("fraction", "fraction$fraction")
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        setToolbar(fraction)
        return if (fraction > 0.6) {
            Color.argb((Color.alpha(color) * 1.0).toInt(), red, green, blue)
        } else {
            Color.argb((Color.alpha(color) * fraction).toInt(), red, green, blue)
        }
    }

    /**
     * Uses the same 0.6 threshold as changeAlpha. Above it, the search box, title and back icon
     * switch to the dark set; otherwise they switch to the white set.
     */
    private fun setToolbar(fraction: Float) {
        if (fraction > 0.6) {
            findViewById<View>(R.id.tv_home_two_search)?.setBackground(
                resources?.getDrawable(
                R.drawable.store_shape_home_searchfa))
            resources?.getColor(R.color.res_color_333)?.let {
                findViewById<TextView>(R.id.tv_toolbar_title1).setTextColor(
                    it
                )
            }
            findViewById<ImageView>(R.id.iv_home_two_back).setImageResource(R.mipmap.mvp_ic_home_back_black)
        } else {
            findViewById<View>(R.id.tv_home_two_search)?.setBackground(
                resources?.getDrawable(
                R.drawable.store_shape_home_search)
            )
            resources?.getColor(R.color.white)?.let {
                findViewById<TextView>(R.id.tv_toolbar_title1).setTextColor(
                    it
                )
            }
            findViewById<ImageView>(R.id.iv_home_two_back).setImageResource(R.mipmap.res_ic_back_white)
        }
    }

    /**
     * Fills the header from the home info and then loads the first goods page; every list read
     * here takes index 0, and an empty banner, icons or goods_list list, or an empty first goods
     * entry, is skipped.
     */
    override fun showHomeResult(info: StoreHomeResult) {
        // The refresh color and listener are set only here, so pull-to-refresh works only after
        // the first home info reply. Each later reply replaces the listener.
        findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing=false
        findViewById<SwipeRefreshLayout>(R.id.refresh).setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.res_orange_btn_normal_color
            )
        )
        findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(
            HomeTwoRefreshListener(this)
        )
        findViewById<TextView>(R.id.tv_toolbar_title1).text = info.title
        // Only the icon of the first banner content is shown, as a single image.
        if (info.banner.size>0 && info.banner[0].contents.size>0){
            ImageLoader.load(findViewById(R.id.mBannerHomeTwo),this,url =info.banner[0].contents[0].icon )
        }
        if (info.advertising.size>0 && info.advertising[0].contents.size>0){
            // Checks that advertising and its first entry's contents list are both non-empty.
            ImageLoader.load(findViewById(R.id.iv_advertising_icon),context,url =info.advertising[0].contents[0].icon, radius = 10 )
        }
        mList=info.icons.firstOrNull()?.contents ?: emptyList()
        findViewById<RecyclerView>(R.id.rv_class).layoutManager = GridLayoutManager(this,5)
        // A new icon adapter is built on every reply instead of updating the previous one.
        var adapter= HomTwoClassAdapter(mList)
        findViewById<RecyclerView>(R.id.rv_class).adapter=adapter
        // When the list is empty, materialId and platformId keep their previous values, which are
        // "" and 0 on the first reply.
        if (info.goods_list.size>0 && info.goods_list[0].contents.size>0){
            materialId=info.goods_list[0].contents[0].materialId
            platformId=info.goods_list[0].contents[0].platformId
        }
        // pageSize belongs to BaseListActivity. For example, platformId 2 gives pages of 4, while
        // 0 or any other id gives pages of 10.
        if (platformId==2){
            pageSize=4
        }else{
            pageSize=10
        }
        getData()
    }

    /**
     * The banner path must be a StoreHomeContent, otherwise the cast throws. A null ImageView is
     * skipped.
     */
    override fun bannerDisplayImage(path: Any?, imageView: ImageView?, position: Int) {
        val bean = path as StoreHomeContent
        if (imageView != null) {
            ImageLoader.load(imageView,context,url = bean.icon)
        }
    }

    /**
     * Only stops the refresh spinner and leaves the list unchanged.
     */
    override fun setRefreshState() {
        findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing=false
    }
}
