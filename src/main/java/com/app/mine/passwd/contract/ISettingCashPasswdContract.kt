/*
 * Declares the MVP contract for the cash password screen. The Model methods return nothing and
 * deliver a BaseInfo through a ResponseCallback. The View shows each result through one of three
 * show methods. The Presenter is bound to that View through LifecyclePresenter.
 */
package com.app.mine.passwd.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_res.data.BaseInfo

/**
 * @function Mvp 设置提现密码
 */
interface ISettingCashPasswdContract {

    /**
     * Mvp Model -- 提现密码
     */
    interface Model : ActivityPresenter  {
        /**
         * mobile and type are the only nullable Model parameters; implementations must accept null
         * for both.
         */
        fun fetchPasswd(mobile: String?, type: Int?, callback: ResponseCallback<BaseInfo>)

        fun modifyPasswd(
            oldPasswd: String, newPasswd: String,
            smsCode: String, mobile: String,
            callback: ResponseCallback<BaseInfo>
        )

        /**
         * Reset takes no old password, only the SMS code and the new one.
         */
        fun resetPasswd(
            smsCode: String, newPasswd: String, callback: ResponseCallback<BaseInfo>
        )

    }

    /**
     * Mvp View -- 提现密码
     */
    interface View : MvpView {

        /**
         * info may be null, so every show method must handle a missing body.
         */
        fun showPasswdSet(info: BaseInfo?)

        fun showPasswdChecked(info: BaseInfo?)

        fun showPasswdReset(info: BaseInfo?)

    }

    /**
     * Mvp Presenter -- 提现密码
     */
    interface Presenter : LifecyclePresenter<View> {

        fun savePasswd(mobile: String?, type: Int?)

        fun verifyPasswd(smsCode: String, mobile: String)

        fun updatePasswd(
            oldPasswd: String, newPasswd: String,
            smsCode: String, mobile: String
        )

    }

}
