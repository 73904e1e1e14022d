package com.cysarex.dorvotro_module_mine.agent.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_mine.info.MoneyMangPageInfo

/**
 * Description : 金额管理接口管理类
 */
interface IMoneyManageContract {

    interface Model : ActivityPresenter {

        /**
         * The money page of the given agency.
         */
        fun requestMoneyPage(agencyId: Int, callback: ResponseCallback<MoneyMangPageInfo>)

    }

    interface View : MvpView {

        /**
         * Null info means nothing came back, and the view should show an empty state.
         */
        fun showMoneyPage(info: MoneyMangPageInfo?)

    }

    interface Presenter : LifecyclePresenter<View> {

        /**
         * Loads the money page of the given agency.
         */
        fun loadMoneyPage(agencyId: Int)

    }

}
