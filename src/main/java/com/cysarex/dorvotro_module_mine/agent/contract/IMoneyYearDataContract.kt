/*
 * Contract for one year of money data. The presenter's year goes to the model request, and the
 * resulting list reaches the view.
 */
package com.cysarex.dorvotro_module_mine.agent.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_mine.info.YearDataListInfo

interface IMoneyYearDataContract {

    interface Model : ActivityPresenter {

        fun requestYearData(
            year: Int,
            callback: ResponseCallback<YearDataListInfo>
        )

    }

    /**
     * Extends DataListView, unlike the other contracts here that extend MvpView or BaseView.
     */
    interface View : DataListView {

        fun showYearDataList(info: YearDataListInfo?)

    }

    interface Presenter : LifecyclePresenter<View> {

        fun loadYearData(year: Int)

    }


}
