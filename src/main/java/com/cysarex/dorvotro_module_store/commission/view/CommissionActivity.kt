/*
 * Shows a commission material page: the routed id and itemId go to the presenter, and its
 * showMaterialChild callback fills in the toolbar title, the banner image and a tabbed ViewPager.
 * The toolbar starts transparent over a collapsing AppBarLayout. Scrolling fades in a white
 * background through changeAlpha, which also swaps the back icon and the title colour near full
 * collapse. The pager adapter is kept in a field so that onReleaseReasource can release it.
 */
package com.cysarex.dorvotro_module_store.commission.view

import android.graphics.Color
import android.os.Build
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.material.appbar.AppBarLayout
import com.jaeger.library.StatusBarUtil
import app.widget.image.ImageLoader
import app.widget.util.StatusBarHeightUtils
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.commission.adapter.CommissionPageAdapter
import commission.contract.CommissionContract
import com.cysarex.dorvotro_module_store.commission.presenter.CommissionPresenter
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo
import kotlinx.android.synthetic.main.store_activity_commission.*

class CommissionActivity : BaseActivity<CommissionPresenter>(), CommissionContract.View2, View.OnClickListener {

    // Filled by ARouter injection from the route's "id" extra; @JvmField exposes it as a plain
    // field so the injector can write to it.
    @JvmField
    @Autowired(name = "id")
    var materialId: String = ""

    @JvmField
    @Autowired(name = "itemId")
    var itemId: Int = 0

    @JvmField
    @Autowired(name = "name")
    var name: String = ""

    override fun onLayout(): Int = R.layout.store_activity_commission

    override fun setToolbar() {
        //设置状态栏透明
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null)
        //内容延伸到状态栏下，并使用深色状态栏图标
        when {
            // Light status-bar icons need API 23 (M), so older devices keep the default system UI
            // flags.
            Build.VERSION.SDK_INT >=Build.VERSION_CODES.M -> {
                // LAYOUT_FULLSCREEN lets the banner draw under the status bar, and
                // LIGHT_STATUS_BAR turns the icons dark so they stay visible.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun createPresenter(): CommissionPresenter = CommissionPresenter(this)

    override fun initData() {
        presenter.loadMaterialChild(materialId, itemId)
    }

    override fun initView() {
        iv_back1.setOnClickListener(this)
        val layoutParams = iv_status_height.layoutParams
        // Sizes the spacer view to the status bar height so the toolbar content sits below the
        // system icons.
        layoutParams.height = StatusBarHeightUtils.getStatusBarHeight(this)
        // The fraction runs from 0 when expanded to 1 when fully collapsed; for example, an offset
        // of -300 with a scroll range of 600 gives 0.5.
        mApplayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //随折叠进度渐变标题栏背景
            val fraction = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            (tv_commission_toolbar_title.parent as View).setBackgroundColor(changeAlpha(Color.WHITE, fraction))
        })
        mIvBanner.setOnClickListener { }
    }

    override fun onClick(v: View?) {
        // Only iv_back1 is registered with this listener, so any click here closes the page.
        finish()
    }

    override fun showMaterialChild(info: MaterialChildInfo?) {
        // The title is set before the list check, so it still appears when the list is empty; a
        // null info or result leaves it null.
        val title = info?.result?.title
        tv_commission_toolbar_title.text = title
        val dataList = info?.result?.materialList
        // A missing or empty list returns early, leaving no banner image, no tabs and a null
        // adapter.
        if (dataList == null || dataList.size <= 0) {
            return
        }
        ImageLoader.load(
                imageView = mIvBanner,
                context = this,
                url = info?.result?.cover
        )
        adapter = CommissionPageAdapter(dataList!!, supportFragmentManager)
        pager.adapter = adapter
        slidingtablayou.setViewPager(pager)
    }

    override fun onReleaseReasource() {
        super.onReleaseReasource()
        // The adapter is still null if showMaterialChild returned early, so there is nothing to
        // release.
        adapter?.release()
    }

    var adapter: CommissionPageAdapter? = null

    // Above a fraction of 0.8 the colour keeps its own alpha, and the icon and title turn dark.
    // Otherwise the alpha is scaled by the fraction and both stay white; for example, white at 0.5
    // gives an alpha of 127.
    fun changeAlpha(color: Int, fraction: Float): Int {
        if (fraction > 0.8) {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val curalpha = (Color.alpha(color) * 1.0).toInt()
            iv_back1?.setImageResource(R.mipmap.mvp_ic_home_back_black)
            val suggest = resources?.getColor(R.color.res_color_333)
            if (suggest != null) tv_commission_toolbar_title.setTextColor(suggest)
            return Color.argb(curalpha, red, green, blue)
        } else {
            iv_back1?.setImageResource(R.mipmap.res_ic_back_white)
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val curalpha = (Color.alpha(color) * fraction).toInt()
            val suggest = resources?.getColor(R.color.white)
            if (suggest != null) tv_commission_toolbar_title.setTextColor(suggest)
            val suggestAgain = resources?.getColor(R.color.white)
            if (suggestAgain != null) tv_commission_toolbar_title.setTextColor(suggestAgain)
            return Color.argb(curalpha, red, green, blue)
        }
    }
}
