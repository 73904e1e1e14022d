/*
 * Declares the contract for changing the bound phone number: getCode, checkPhone and changePhone
 * each map to one Model request, which reports through a ResultCallback of BaseInfo, and each
 * result reaches the View through its show method.
 */
package com.cysarex.dorvotro_module_mine.phone.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_res.data.BaseInfo
import app.http.callback.ResponseCallback as ResultCallback
import app.mvp.presenter.ActivityPresenter as ModelBase
import app.mvp.fragment.BaseView as ViewBase
interface IUnBindPhoneMangaeContract {
    interface Model : ModelBase {
//        获取验证码
        fun requestCode(mobile: String?, key: Int?, callback: ResultCallback<BaseInfo>)
        //修改手机号码
        fun requestChangePhone(mobile: String, code: String,callback: ResultCallback<BaseInfo>)
        //核对原手机号
        fun requestCheckPhone(mobile: String, callback: ResultCallback<BaseInfo>)
    }

    interface View : ViewBase {
        /**
         * Unlike the cash-password View, these methods take a non-null BaseInfo, so callers must
         * have a result before calling.
         */
        fun showCodeResult(baseInfo: BaseInfo)
        fun showChangePhoneResult(baseInfo: BaseInfo)
        fun showCheckPhoneResult(baseInfo: BaseInfo)
    }

    interface Presenter : IPresenter<View> {
        fun getCode(mobile: String?, key: Int?)
        fun changePhone(mobile:String,code: String)
        fun checkPhone(mobile:String)
    }
}
