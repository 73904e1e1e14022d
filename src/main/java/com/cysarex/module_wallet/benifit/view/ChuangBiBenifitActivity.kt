package com.cysarex.module_wallet.benifit.view

import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.data.BenifitResult
import app.image.PriceUtils
import app.mvp.lifecycle.LifecyclePresenter
import kotlinx.android.synthetic.main.wallet_activity_chuangbi_benifit.*
import wallet.benifit.tab.BenifitTabAdapter

/**
 * 创币收益 (member home menu 12): a tab per wallet type (创币, 拼豆), each a BenifitChartFragment
 * loading its own chart and rows; the header shows the totals of the tab in view.
 */
@Route(path = "/ChuangBiBenifitActivity/ChuangBiBenifitActivity")
class ChuangBiBenifitActivity : BaseActivity<LifecyclePresenter<*>>() {

    /** Each tab's latest result, by wallet type (tab position + 1). */
    private val results = HashMap<Int, BenifitResult>()

    override fun onLayout(): Int = R.layout.wallet_activity_chuangbi_benifit

    override fun setToolbar() {
        setToolbarTitle("我的收益")
    }

    override fun createPresenter(): LifecyclePresenter<*>? = null

    override fun initView() {
        // The order of the titles sets the wallet type: position 0 is 创币 (type 1), position 1 is
        // 拼豆 (type 2).
        view_pager.adapter = BenifitTabAdapter(supportFragmentManager, arrayOf("创币收益", "拼豆收益"))
        tab_layout.setViewPager(view_pager)
        view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Switching tabs redraws the header from the stored result of the new tab.
            override fun onPageSelected(position: Int) = showTotals()
        })
    }

    override fun initData() {
    }

    /** Called by each tab's fragment with its result. */
    fun showBenifitResult(result: BenifitResult) {
        // A later result of the same type replaces the earlier one.
        results[result.type] = result
        showTotals()
    }

    private fun showTotals() {
        // Tab position + 1 gives the wallet type; a tab whose fragment has not reported yet leaves
        // the header as it was.
        val result = results[view_pager.currentItem + 1] ?: return
        // A null total shows as 0.
        tv_account_ed.text = "已领取 " + PriceUtils.formatPriceTrimmed(result.accountEdTotal ?: 0.0)
        tv_account_ing.text = "待领取 " + PriceUtils.formatPriceTrimmed(result.accountIngTotal ?: 0.0)
    }
}
