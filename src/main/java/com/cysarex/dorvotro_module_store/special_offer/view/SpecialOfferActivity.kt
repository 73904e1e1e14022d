package com.cysarex.dorvotro_module_store.special_offer.view

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.StoreDetailsPath
import app.session.UserSession
import app.widget.image.ImageLoader
import app.widget.util.StatusBarHeightUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo
import com.cysarex.dorvotro_module_store.share_the_page.view.ShareThePageActivity
import com.cysarex.dorvotro_module_store.special_offer.adater.SpecialOfferAdapter
import com.cysarex.dorvotro_module_store.special_offer.contract.ISpecialOfferContract
import com.cysarex.dorvotro_module_store.special_offer.presenter.SpecialOfferPresenter
import com.cysarex.lib_mvp.view.BaseListActivity
import com.google.android.material.appbar.AppBarLayout
import com.jaeger.library.StatusBarUtil
import specialoffer.view.scroll.ToolbarOffsetListener

/**
 * Special offer page (JumpPath type 1): the material's title and cover above the goods of its
 * first tab, two per row.
 */
class SpecialOfferActivity : BaseListActivity<ISpecialOfferContract.Presenter, SpecialOfferAdapter>(),
    ISpecialOfferContract.View {

    /** The material id, from the intent extra "id". */
    @JvmField
    @Autowired(name = "id")
    var materialId: String = ""

    /**
     * The "itemId" extra; 0 when the intent has none.
     */
    @JvmField
    @Autowired(name = "itemId")
    var itemId: Int = 0

    /** The tab whose goods are listed; unknown (null) until showMaterialChild. */
    var goods: MaterialChildInfo.Material? = null

    override fun onLayout(): Int = R.layout.store_activity_special_offer

    override fun createPresenter(): ISpecialOfferContract.Presenter = SpecialOfferPresenter(this)

    override fun getAdapter(): SpecialOfferAdapter = SpecialOfferAdapter(emptyList())

    override fun getRecycler(): RecyclerView = findViewById(R.id.rv_special_offer)

    override fun setToolbar() {
        // The banner runs under a transparent status bar; iv_status_height keeps the title below it.
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M); below it the flags are left as
        // they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun initView() {
        // The spacer is as tall as the status bar, whatever the device.
        findViewById<View>(R.id.iv_status_height).layoutParams.height = StatusBarHeightUtils.getStatusBarHeight(this)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // ToolbarOffsetListener gets the activity, so it can tint the title bar with withAlpha as
        // the banner scrolls.
        findViewById<AppBarLayout>(R.id.mApplayout).addOnOffsetChangedListener(ToolbarOffsetListener(this))
        // Two goods per row.
        findViewById<RecyclerView>(R.id.rv_special_offer).layoutManager = GridLayoutManager(this, 2)
        // Only the material is asked for here; its goods are asked for once showMaterialChild
        // knows the tab.
        presenter.requestMaterialChildren(materialId, itemId)
    }

    /**
     * Goods pages can only be asked for once showMaterialChild has named the tab.
     */
    override fun getData() {
        // Before the tab is known, a refresh or next page asks for nothing.
        val tab = goods ?: return
        // Both ids are sent as text.
        presenter.requestGoodsList(pageOne, tab.platformId.toString(), tab.materialId.toString())
    }

    override fun showMaterialChild(pInfo: MaterialChildInfo?) {
        // With no result the title, banner and list stay empty.
        val result = pInfo?.result ?: return
        findViewById<TextView>(R.id.tv_special_title).text = result.title
        ImageLoader.load(findViewById<ImageView>(R.id.mIvBanner), this, url = result.cover)
        // An empty or missing tab list keeps the title and cover, but goods stays null and no
        // goods are asked for.
        val tab = result.materialList?.firstOrNull() ?: return
        goods = tab
        // Platform 2 loads 4 goods per page, every other platform 10.
        pageSize = if (tab.platformId == 2) 4 else 10
        // Paging restarts at page 1 for the tab, before the first request.
        pageOne = 1
        getData()
    }

    override fun setRefreshState() {
    }

    /** Opens the goods' details page. */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        // Reads the activity's own adapter, not the adapter passed in.
        val item = this.adapter.data[position]
        if (!TextUtils.isEmpty(item.clickUrl)) {
            StoreDetailsPath.openUrl(this, item.clickUrl, item.skuId, item.platformType)
        }
    }

    /** The share icon and the rebate label open the share page, after the login check. */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // Clicks on other child views do nothing, and the share page opens only when checkLogin
        // returns true.
        if ((view?.id == R.id.iv_shape || view?.id == R.id.tv_returnMoney) && UserSession.checkLogin(true, this)) {
            // The position indexes the adapter's current data.
            val item = this.adapter.data[position]
            startActivity(
                Intent(this, ShareThePageActivity::class.java)
                    .putExtra("skuName", item.skuName)
                    .putExtra("clickUrl", item.clickUrl)
                    .putExtra("lowestCouponPrice", item.lowestCouponPrice)
                    .putExtra("price", item.price)
                    .putExtra("coverImage", item.coverImage)
                    .putExtra("platformId", goods?.platformId ?: 0)
                    .putExtra("shopName", item.shopName)
            )
        }
    }

    /**
     * color with its alpha scaled by fraction (capped at 1), e.g. white at 0.5 gives alpha 127;
     * the title bar fades in with it as the banner scrolls away.
     */
    fun withAlpha(color: Int, fraction: Float): Int {
        // Alpha runs 0..255, e.g. 255 at 0.8 gives 204; a fraction above 1 keeps the color's own
        // alpha.
        val alpha = (Color.alpha(color) * fraction.coerceAtMost(1f)).toInt()
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }
}
