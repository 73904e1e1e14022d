/*
 * Declares the three MVP roles for the home task list. The view receives menu floors here and task
 * pages through the inherited list callbacks. The presenter exposes paging and menu loading, and
 * the model fetches task pages, menus and the banner, reporting each result through a
 * ResponseCallback.
 */
package app.main.money.home.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_money.data.TaskBannerInfo
import com.cysarex.dorvotro_module_money.data.TaskListInfo
import com.cysarex.dorvotro_module_money.data.TaskMenuMulItem

interface IMoneyTaskHomeContract {
    interface View : DataListView {
        /**
         * The banner and menu floors; the task pages arrive through onDataLoaded.
         */
        fun onMenuLoaded(menus: MutableList<TaskMenuMulItem>?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Callers may omit showLoading, which then defaults to false.
         */
        fun getTaskList(pager: Int, showLoading: Boolean = false)
        fun getMenuData(showLoading: Boolean)
    }

    interface Model : ActivityPresenter {
        /**
         * The page number and refresh flag are both passed on every call, and the outcome reaches
         * the given callback.
         */
        fun loadTaskList(pageNumber: Int, refresh: Boolean, callback: ResponseCallback<TaskListInfo>)
        fun loadMenuData(first: Boolean, callback: ResponseCallback<MutableList<TaskMenuMulItem>>)
        fun loadBanner(callback: ResponseCallback<TaskBannerInfo>)
    }
}
