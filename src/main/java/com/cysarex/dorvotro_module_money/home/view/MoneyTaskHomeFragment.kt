/*
 * Shows the money task list as a lazily loaded, paged RecyclerView with swipe refresh, under an
 * ARouter path. getData asks the presenter for the current page, and onHomeInfo feeds rows to
 * onDataLoaded, adding one reused header from the task part info on page 1. Errors show a message,
 * then a load-error state on page 1 or a load-more failure later.
 */
package com.cysarex.dorvotro_module_money.home.view

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_common.App
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseListFragment
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.TaskHomeInfo
import com.cysarex.dorvotro_module_money.data.TaskListData
import com.cysarex.dorvotro_module_money.detail.view.TaskDeliveryDetailActivity
import com.cysarex.dorvotro_module_money.home.adapter.MoneyTaskListAdapter
import com.cysarex.dorvotro_module_money.home.contract.IMoneyTaskHomeContract
import com.cysarex.dorvotro_module_money.home.presenter.MoneyTaskHomePresenter
import kotlinx.android.synthetic.main.task_fragment_home_task.*
import lib.core.startup.Initializer

/**
 * @Description 赚钱任务
 */
@Route(path = "/GetMoneyHomeFragment/GetMoneyHomeFragment")
class MoneyTaskHomeFragment :
    BaseListFragment<IMoneyTaskHomeContract.Presenter, MoneyTaskListAdapter>(),
    IMoneyTaskHomeContract.View {

    /**
     * Built on the first successful page-1 result and reused on every later refresh.
     */
    var headerViewControl: HeaderViewControl? = null

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        val info = mAdapter.data[position] as TaskListData?
        var intent = Intent()
        // The item's aId is passed as the "id" extra that opens TaskDeliveryDetailActivity.
        intent.putExtra("id", info?.aId)
        startActivity(intent.setClass(mActivity, TaskDeliveryDetailActivity::class.java))
    }

    override fun getData() {
        // Loading shows only for the first page, e.g. page 1 passes true and page 3 passes false.
        presenter.getData(page, page == 1)
    }

    override fun getRecycler(): RecyclerView {
        return rv_content
    }

    override fun init2() {
        lazyLoad = true
        Initializer.init(App.getApp())
        mSwipe.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.res_orange_btn_normal_color))
        // Pull to refresh reloads from the first page
        mSwipe.setOnRefreshListener {
            page = 1
            // Passes false where getData would pass true for page 1.
            presenter.getData(page, false)
        }
    }

    override fun onLayout(): Int {
        return R.layout.task_fragment_home_task
    }

    override fun createPresenter(): IMoneyTaskHomeContract.Presenter {
        return MoneyTaskHomePresenter(this)
    }

    override fun getAdapter(): MoneyTaskListAdapter {
        val adapter = MoneyTaskListAdapter(emptyList())
        // rv_content is reached with ?., so the layout manager is not set if the view is null at
        // this point.
        rv_content?.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        return adapter
    }

    override fun setRefreshState() {
        mSwipe.isRefreshing = false
    }

    override fun onHomeInfo(taskHomeInfo: TaskHomeInfo?, statusError: StatusError?) {
        if (statusError == null) {
            if (page == 1) {
                if (headerViewControl == null) {
                    headerViewControl = HeaderViewControl(mActivity)
                }
                // Checking headerLayoutCount keeps a second page-1 result from adding the header
                // again; it then only updates the part info.
                if (mAdapter.headerLayoutCount == 0) {
                    mAdapter.addHeaderView(headerViewControl?.getHeaderView())
                }
                headerViewControl?.setPartInfo(taskHomeInfo?.taskPartInfo)
            }
            // Runs for every page, and any null in the chain passes null.
            onDataLoaded(taskHomeInfo?.taskListInfo?.result?.data)
        } else {
            showErrorMessage(statusError.errText)
            // A page-1 failure shows the load-error state, while page 2 or later only marks
            // load-more as failed.
            if (page == 1) {
                showLoadError(statusError)
            } else {
                mAdapter.loadMoreFail()
            }
        }
    }
}
