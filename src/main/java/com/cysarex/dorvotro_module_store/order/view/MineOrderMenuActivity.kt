/*
 * Shows the order menu screen: a list managed by the base list activity, with a view pager of
 * order pages beneath it. createPresenter binds a MineOrderPresenter to this view, and getData
 * asks that presenter to reload. getAdapter starts the list with no rows and gives it a vertical
 * layout manager. That list is the same RecyclerView, mRvContent, that getRecycler returns. The
 * pager takes its tab titles from a string array resource.
 */
package com.cysarex.dorvotro_module_store.order.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cysarex.lib_mvp.view.BaseListActivity
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.order.adapter.MineOrderMenuAdapter
import com.cysarex.dorvotro_module_store.order.presenter.MineOrderPresenter
import order.adapter.OrderPagerAdapter
import order.contract.MineOrderContract

@Route(path = "/MineOrderMenuActivity/MineOrderMenuActivity")
class MineOrderMenuActivity : BaseListActivity<MineOrderContract.MineOrderContractPresenter, MineOrderMenuAdapter>(),
    MineOrderContract.MineOrderContractView {
    override fun createPresenter(): MineOrderContract.MineOrderContractPresenter {
        return MineOrderPresenter(this)
    }

    override fun getRecycler(): RecyclerView {
        return findViewById(R.id.mRvContent)
    }

    override fun onLayout(): Int {
        return R.layout.store_activity_mine_order
    }

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.store_mine_order_toolbar))
    }

    /**
     * Every load request from the base class goes straight to the presenter's reload, with no
     * local state.
     */
    override fun getData() {
        presenter.reload()
    }

    /**
     * Below the menu, the order list pages: the menu names no store type, so the pages get -1,
     * their own "none".
     */
    override fun initView() {
        findViewById<ViewPager>(R.id.mVpOrder).adapter = OrderPagerAdapter(supportFragmentManager, -1,
            resources.getStringArray(R.array.store_mine_order_tabs))
    }

    override fun setRefreshState() {
    }

    override fun getAdapter(): MineOrderMenuAdapter {
        // The adapter starts empty, so rows appear only once data is set on it later.
        val adapter = MineOrderMenuAdapter(emptyList())
        val mRvContent = findViewById<RecyclerView>(R.id.mRvContent)
        // Vertical and not reversed, so the first item sits at the top.
        mRvContent.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        return adapter
    }
}
