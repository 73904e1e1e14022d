/*
 * Declares the contract for setting a cash password: each Presenter call maps to one Model
 * request, which reports through a ResultCallback of BaseInfo, and each result reaches the View
 * through its matching show method.
 */
package com.cysarex.dorvotro_module_mine.passwd.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_res.data.BaseInfo
import app.http.callback.ResponseCallback as ResultCallback
import app.mvp.presenter.ActivityPresenter as ModelBase
import app.mvp.fragment.BaseView as ViewBase
interface ISettingCashPasswdContract {
    interface Model : ModelBase {
        fun requestCode(mobile: String?, key: Int?, callback: ResultCallback<BaseInfo>)
        fun requestSetCashPwd(newPassword: String, affirmPassword: String, mobile: String, code: String, callback: ResultCallback<BaseInfo>)
        fun requestCheckCode(mobile: String, code: String, callback: ResultCallback<BaseInfo>)
    }

    interface View : ViewBase {
        /**
         * These View methods take a nullable BaseInfo, so implementations must handle a missing
         * result.
         */
        fun showCodeResult(baseInfo: BaseInfo?)
        fun showSetCashPwdResult(baseInfo: BaseInfo?)
        fun showCheckCodeResult(baseInfo: BaseInfo?)
    }

    interface Presenter : IPresenter<View> {
        fun getCode(mobile: String?, key: Int?)
        /**
         * Takes code before mobile, while Model.requestSetCashPwd takes mobile before code, so
         * forwarding must match arguments by name, not position.
         */
        fun setCashPWD(newPassword: String, affirmPassword: String, code: String, mobile: String)
        fun checkCode(code: String, mobile: String)
    }
}
