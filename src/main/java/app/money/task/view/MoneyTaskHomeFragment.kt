package app.money.task.view

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.util.StatusBarHeightUtils
import app.image.LinkUrlControl
import app.image.ToastUtils
import app.main.money.home.contract.IMoneyTaskHomeContract
import app.mvp.fragment.BaseListFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.HomeMenu
import com.cysarex.dorvotro_module_money.data.TaskMenuMulItem
import com.cysarex.dorvotro_module_money.detail.view.TaskDeliveryDetailActivity
import com.cysarex.dorvotro_module_money.home.adapter.HomeTaskFloorAdapter
import com.cysarex.dorvotro_module_money.home.adapter.MoneyTaskListAdapter
import com.cysarex.dorvotro_module_money.home.adapter.TaskHomeMenuAdapter
import com.cysarex.dorvotro_module_money.home.presenter.MoneyTaskHomePresenter
import kotlinx.android.synthetic.main.task_fragment_home_task.*

/**
 * 赚钱任务首页: the banner and the menu floors (a header list) above the paged task list.
 */
@Route(path = "/GetMoneyHomeFragment/GetMoneyHomeFragment")
class MoneyTaskHomeFragment : BaseListFragment<IMoneyTaskHomeContract.Presenter, MoneyTaskListAdapter>(),
    IMoneyTaskHomeContract.View, HomeTaskFloorAdapter.OnMenuItemClickListener {

    /**
     * The banner and menu floors; created with the list's header when the menus first arrive.
     */
    var floorAdapter: HomeTaskFloorAdapter? = null

    /**
     * The layout manager is set only if rv_content already exists at this point.
     */
    override fun createAdapter(): MoneyTaskListAdapter {
        return MoneyTaskListAdapter(mutableListOf()).apply {
            rv_content?.let {
                it.layoutManager = LinearLayoutManager(
                    mActivity,
                    RecyclerView.VERTICAL,
                    false
                )
            }
        }
    }

    override fun findRecyclerView(): RecyclerView {
        return rv_content
    }

    override fun createPresenter(): IMoneyTaskHomeContract.Presenter {
        return MoneyTaskHomePresenter(this)
    }

    override fun setupRecyclerView() {
        // Marks the fragment for lazy loading: the data loads once the tab is shown.
        lazyLoad = true
        mSwipe.setColorSchemeColors(
            ContextCompat.getColor(
                mActivity,
                R.color.res_orange_btn_normal_color
            )
        )
        mSwipe.setOnRefreshListener(FragmentRefreshListener(this))
        // Sizes the spacer view to the device's status bar height.
        iv_status_height.layoutParams.height = StatusBarHeightUtils.getStatusBarHeight(mActivity)
    }

    override fun provideLayoutId(): Int {
        return R.layout.task_fragment_home_task
    }

    /**
     * Page 1 (first load, pull to refresh, retry) also reloads the banner and the menu floors.
     * Only page 1 outside a pull to refresh shows the loading dialog; the refresh spinner already
     * shows progress, and later pages load silently as more rows.
     */
    override fun loadData() {
        if (pageIndex == 1) {
            presenter.getMenuData(false)
        }
        presenter.getTaskList(pageIndex, pageIndex == 1 && !mSwipe.isRefreshing)
    }

    override fun hideLoading() {
        mSwipe.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onMenuLoaded(menus: MutableList<TaskMenuMulItem>?) {
        // The header is created once and only gets the new floors on later loads, so a refresh
        // does not stack a second header above the list.
        val floors = floorAdapter ?: HomeTaskFloorAdapter(mutableListOf()).also {
            it.listener = this
            val header = RecyclerView(mActivity)
            header.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            // The task list scrolls the whole page, header included.
            header.isNestedScrollingEnabled = false
            header.adapter = it
            adapter.addHeaderView(header)
            // Tasks that arrived first keep their place, which leaves the new header above the
            // top of the list; the list goes back to its top so the header shows.
            rv_content.scrollToPosition(0)
            floorAdapter = it
        }
        floors.setNewData(menus)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        // A missing item still opens the detail screen, only with a null id extra.
        val info = this.adapter.getItem(position)
        val intent = Intent()
        intent.putExtra("id", info?.aId)
        startActivity(intent.setClass(mActivity, TaskDeliveryDetailActivity::class.java))
    }

    override fun onItemClick2(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int, extra: Int) {
        // Assumes the clicked adapter is a TaskHomeMenuAdapter whose items are HomeMenu objects.
        // Any other type throws a ClassCastException.
        adapter as TaskHomeMenuAdapter
        val menu = adapter.data[position] as HomeMenu
        // A null state is replaced with "1" and a null prompt with an empty string.
        LinkUrlControl.openLink(
            mActivity, menu.linkType, menu.linkUrl, menu.h5LinkUrl,
            menu.state ?: "1", menu.prompt ?: ""
        )
    }

    override fun onItemChildClick2(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int, extra: Int) {
        // Makes the same adapter and item-type assumptions as onItemClick2.
        adapter as TaskHomeMenuAdapter
        val menu = adapter.data[position] as HomeMenu
        // Only state "1" lets the spread button open the link, and clicks on other child views do
        // nothing. Any other state shows the prompt as a toast instead.
        if ("1" == menu.state) {
            when (view?.id) {
                R.id.tv_spread -> {
                    LinkUrlControl.openLink(
                        mActivity, menu.linkType, menu.linkUrl, menu.h5LinkUrl,
                        menu.state ?: "1", menu.prompt ?: ""
                    )
                }
            }
        } else {
            ToastUtils.showToast(menu?.prompt)
        }
    }

}
