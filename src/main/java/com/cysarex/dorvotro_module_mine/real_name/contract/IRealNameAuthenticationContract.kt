/*
 * Declares the model, view and presenter roles for real-name verification: each of the three
 * presenter calls has a matching model request that takes a DataCallback, and each has a matching
 * view callback that receives the result.
 */
package com.cysarex.dorvotro_module_mine.real_name.contract

import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.info.AliyunTokenInfo
import com.cysarex.dorvotro_module_mine.info.RealNameOrderInfo
import app.http.callback.ResponseCallback as DataCallback
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBaseStatusView
/**
 * 实名认证协议类
 */
interface IRealNameAuthenticationContract {
    interface Model :
        IBaseModel {
            fun requestShiming(identity_card:String, real_name:String, callback:DataCallback<BaseInfo>)
            fun requestAliyunToken(id_card:String, name:String, callback:DataCallback<AliyunTokenInfo>)
            fun requestOrderInfo(callback:DataCallback<RealNameOrderInfo>)
        }

    interface View :
        IBaseStatusView {
            /**
             * Both parameters are nullable, so implementations should check each before using it.
             */
            fun onShimingResult(info:BaseInfo?, error:StatusError?)
            fun onAliyunTokenResult(info:AliyunTokenInfo?, error:StatusError?)
            /**
             * Unlike the other two view callbacks, this takes no StatusError, so no failure detail
             * reaches the view through it.
             */
            fun onRealNameOrderInfo(info:RealNameOrderInfo?)
        }

    interface Presenter : IPresenter<View> {
        fun shiming(identityCard:String, realName:String)
        fun getAliyunToken(idCard:String, name:String)
        fun getOrderInfo()
    }
}
