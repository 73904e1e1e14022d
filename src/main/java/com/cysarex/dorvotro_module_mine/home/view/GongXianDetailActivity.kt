package com.cysarex.dorvotro_module_mine.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mine.contract.GongXianDetailContract
import app.mine.view.GongXianRefreshListener
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.home.presenter.GongXianDetailPresenter
import com.cysarex.dorvotro_module_mine.home.view.adapter.GXDetailAdapter
import com.cysarex.dorvotro_module_mine.info.GongXianDetailInfo
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseListActivity

/**
 * Contribution detail (opened from MyGongXianActivity): the member's contribution rows, page by
 * page; pull-to-refresh starts again from page 1 (GongXianRefreshListener).
 */
class GongXianDetailActivity : BaseListActivity<GongXianDetailContract.GongXianDetailPresenter2, GXDetailAdapter>(), GongXianDetailContract.GongXianDetailView {

    /**
     * Created with the activity and handed to the list base through getAdapter, so every page goes
     * into this same adapter.
     */
    private val detailAdapter = GXDetailAdapter(ArrayList())

    override fun createPresenter(): GongXianDetailContract.GongXianDetailPresenter2 = GongXianDetailPresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_gong_xian_detail

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.mine_gong_xian_detail))
    }

    override fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.mRefresh).setOnRefreshListener(GongXianRefreshListener(this))
        findViewById<RecyclerView>(R.id.rv_gx_detail).layoutManager = LinearLayoutManager(this)
    }

    override fun getAdapter(): GXDetailAdapter = detailAdapter

    override fun getRecycler(): RecyclerView = findViewById(R.id.rv_gx_detail)

    /**
     * The list base calls this for the first load and for further pages; pageOne decides which
     * page is asked for.
     */
    override fun getData() {
        initData()
    }

    /** Asks for page pageOne (the list base moves it on for "load more"). */
    fun initData() {
        presenter.loadPage(pageOne)
    }

    override fun setRefreshState() {
        // This is also called on errors, so a failed refresh does not leave the spinner running.
        findViewById<SwipeRefreshLayout>(R.id.mRefresh).isRefreshing = false
    }

    /** The rows arrive through onDataLoaded; the screen shows nothing else of the reply. */
    override fun showGongXianDetail(info: GongXianDetailInfo) {
    }

    override fun showError(error: StatusError?) {
        // The spinner is stopped before the base handles the error.
        setRefreshState()
        super.showError(error)
    }

    companion object {
        /** The page the next initData asks for. */
        fun setPageIndex(activity: GongXianDetailActivity, page: Int) {
            activity.pageOne = page
        }
    }
}
