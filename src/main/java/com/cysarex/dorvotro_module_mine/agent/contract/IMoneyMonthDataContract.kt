/*
 * Contract for one month of money data. The presenter's year and month pass to the model request,
 * and the result arrives at the view's showMonthMoney.
 */
package com.cysarex.dorvotro_module_mine.agent.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_mine.info.MonthMoneyInfo

/**
 * Description : 月份数据接口管理类
 */
interface IMoneyMonthDataContract {

    interface Model : ActivityPresenter {

        /**
         * Year and month are separate Ints, and nothing here limits their range.
         */
        fun requestMonthMoney(year: Int, month: Int, callback: ResponseCallback<MonthMoneyInfo>)

    }

    interface View : MvpView {

        fun showMonthMoney(info: MonthMoneyInfo?)

    }

    interface Presenter : LifecyclePresenter<View> {

        fun loadMonthMoney(year: Int, month: Int)

    }

}
