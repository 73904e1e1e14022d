/*
 * Shows a paged list of tasks by filling the hooks that BaseListActivity declares: the
 * RecyclerView, the adapter, the presenter and the page request. getData asks the presenter for
 * the current page. initView wires pull-to-refresh, and setRefreshState stops the swipe spinner.
 * Tapping a row opens TaskDeliveryDetailActivity with that row's id.
 */
package com.cysarex.dorvotro_module_money.home.view

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_mvp.view.BaseListActivity
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.TaskListData
import com.cysarex.dorvotro_module_money.detail.view.TaskDeliveryDetailActivity
import com.cysarex.dorvotro_module_money.home.adapter.MoneyTaskListAdapter
import app.main.money.home.contract.IMoneyTaskHomeContract
import app.money.task.view.JoyTestRefreshListener
import com.cysarex.dorvotro_module_money.data.TaskMenuMulItem
import com.cysarex.dorvotro_module_money.home.presenter.MoneyTaskHomePresenter

@Route(path = "/JoyTestActivity/JoyTestActivity")
class JoyTestActivity : BaseListActivity<MoneyTaskHomePresenter, MoneyTaskListAdapter>(),
    IMoneyTaskHomeContract.View {
    /**
     * Filled by ARouter injection from the route extra named title when injection runs; otherwise
     * it stays empty.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    override fun getRecycler(): RecyclerView {
        return findViewById<RecyclerView>(R.id.rv_content)
    }

    override fun initView() {
        // Pull-to-refresh reloads from the first page
        findViewById<SwipeRefreshLayout>(R.id.mSwipe).setOnRefreshListener(JoyTestRefreshListener(this))
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        super.onItemClick(adapter, view, position)
        // The cast throws if the row is not a TaskListData; a null row puts a null id extra.
        val data = this.adapter.data.get(position) as TaskListData?
        val intent = Intent()
        intent.putExtra("id", data?.aId)
        startActivity(
            intent.setClass(context, TaskDeliveryDetailActivity::class.java)
        )
    }

    override fun onLayout(): Int {
        return R.layout.task_activity_joy_test
    }

    /**
     * The second argument is true only for the first page: pageOne 1 gives true and pageOne 2
     * gives false.
     */
    override fun getData() {
        presenter.getTaskList(pageOne, pageOne == 1)
    }

    /**
     * Also sets a vertical, non-reversed LinearLayoutManager on rv_content as a side effect; the
     * adapter starts with an empty list.
     */
    override fun getAdapter(): MoneyTaskListAdapter {
        findViewById<RecyclerView>(R.id.rv_content).layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
            )
        return MoneyTaskListAdapter(
            emptyList()
        )
    }

    override fun createPresenter(): MoneyTaskHomePresenter {
        return MoneyTaskHomePresenter(this)
    }

    /** The money tab's banner and menus: this screen asks only for tasks. */
    override fun onMenuLoaded(menus: MutableList<TaskMenuMulItem>?) {
    }

    override fun setToolbar() {
        setToolbarTitle("趣味测试")
    }
    /**
     * Turns the spinner off only when it is on, so calling this while no refresh is in progress
     * does nothing.
     */
    override fun setRefreshState() {
        if (findViewById<SwipeRefreshLayout>(R.id.mSwipe).isRefreshing) {
            findViewById<SwipeRefreshLayout>(R.id.mSwipe).isRefreshing = false
        }
    }
}
