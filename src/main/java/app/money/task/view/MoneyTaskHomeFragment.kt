package app.money.task.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.util.StatusBarHeightUtils
import app.image.LinkUrlControl
import app.image.ToastUtils
import e.t.x.e.b.MoneyTaskHomeContract
import app.mvp.fragment.BaseListFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_common.App
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.HomeMenu
import com.cysarex.dorvotro_module_money.home.adapter.HomeTaskFloorAdapter
import com.cysarex.dorvotro_module_money.home.adapter.TaskHomeMenuAdapter
import com.cysarex.dorvotro_module_money.home.presenter.MoneyTaskHomePresenter
import kotlinx.android.synthetic.main.task_fragment_home_task.*
import sdk.setup.SdkSetup

/**
 * 赚钱任务首页
 */
@Route(path = "/GetMoneyHomeFragment/GetMoneyHomeFragment")
class MoneyTaskHomeFragment : BaseListFragment<MoneyTaskHomeContract.TaskHomePresenter, HomeTaskFloorAdapter>(),
    MoneyTaskHomeContract.TaskHomeView, HomeTaskFloorAdapter.OnMenuItemClickListener {

    /**
     * The click listener is always set here. The layout manager is set only if rv_content already
     * exists at this point.
     */
    override fun createAdapter(): HomeTaskFloorAdapter {
        return HomeTaskFloorAdapter(mutableListOf()).apply {
            listener = this@MoneyTaskHomeFragment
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

    override fun registerEventBus(): MoneyTaskHomeContract.TaskHomePresenter {
        return MoneyTaskHomePresenter(this)
    }

    override fun setupRecyclerView() {
        // Marks the fragment for lazy loading and initializes SdkSetup with the application
        // context before the list is used.
        lazyLoad = true
        SdkSetup.setup(App.getApp())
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

    override fun loadData() {
        // The first load passes true; pull-to-refresh passes false.
        presenter.showLoading(true)
    }

    override fun hideLoading() {
        mSwipe.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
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
