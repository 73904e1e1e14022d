/*
 * Defines the MVP contract for unbinding a third-party account. It pairs an SMS code request with
 * the unbind request that takes the code. Presenter and model methods mirror each other, and the
 * view receives a BaseInfo for each.
 */
package com.cysarex.dorvotro_module_mine.settings.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_res.data.BaseInfo

interface IUnBindThirdContract {
    interface Presenter : LifecyclePresenter<View> {

        /**
         * 解绑
         */
        fun unbindThird(mobile:String?,type: Int?,code: String?)
        /**
         * Both methods accept null for every argument.
         */
        fun sendSmsCode(mobile: String?,type: Int?)
    }

    interface View : MvpView {
        fun showUnbindResult(baseInfo: BaseInfo)
        fun showSmsResult(baseInfo: BaseInfo)

    }

    interface Model : ActivityPresenter {

        /**
         * 解绑
         */
        fun unbindThird(mobile:String?,type: Int?,code: String?,callback: ResponseCallback<BaseInfo>)
        fun sendSmsCode(mobile: String?,type: Int?,callback: ResponseCallback<BaseInfo>)
    }
}
