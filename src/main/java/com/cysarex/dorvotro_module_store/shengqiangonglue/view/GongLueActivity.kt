/*
 * Activity that shows strategy pages in a ViewPager with a tab strip. initView asks the presenter
 * to load the data. When the presenter calls showGongLueInfo, the result's strategy list backs a
 * fresh page adapter, the tab layout is bound to the pager, and only the first tab title is
 * restyled.
 */
package com.cysarex.dorvotro_module_store.shengqiangonglue.view

import android.graphics.Typeface
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.GongLueInfo
import com.cysarex.dorvotro_module_store.data.Strategy
import com.cysarex.dorvotro_module_store.shengqiangonglue.adapter.GongLuePageAdapter
import com.cysarex.dorvotro_module_store.shengqiangonglue.presenter.GongLuePresenter
import kotlinx.android.synthetic.main.store_activity_gong_lue.*
import store.gonglue.contract.GongLueContract
import store.gonglue.view.GongLuePageChangeListener

class GongLueActivity : BaseActivity<GongLueContract.Presenter>(),GongLueContract.View2{
    var strategyList :MutableList<Strategy> = mutableListOf()
    override fun onLayout(): Int {
        return R.layout.store_activity_gong_lue
    }

    override fun initData() {
        setTitle(getString(R.string.store_sheng_qian_gong_lue))
    }
    override fun createPresenter(): GongLueContract.Presenter {
        return GongLuePresenter(this)
    }

    override fun initView() {
        presenter.loadGongLue()
    }
    override fun showGongLueInfo(info: GongLueInfo) {
        // The list is replaced rather than appended to, so each call rebuilds the pager from the
        // latest result only.
        strategyList = info.result.strategyList
        val mGongLuePageAdapter = GongLuePageAdapter(strategyList,supportFragmentManager)
        mViewPagerGl.adapter = mGongLuePageAdapter
        mTablayouGl.setViewPager(mViewPagerGl)
        // Index 0 is the first tab. Making it bold at 19 sp marks it as the one shown first.
        var title1 = mTablayouGl.getTitleView(0)
        title1.typeface = Typeface.DEFAULT_BOLD
        title1.setTextSize(19f)
        // Page switches are reported to a GongLuePageChangeListener that holds this activity.
        mViewPagerGl.addOnPageChangeListener(GongLuePageChangeListener(this))
    }
    override fun onReleaseReasource() {

    }
}
