/*
 * Defines the MVP contract for the account safety screen. Each presenter request has a matching
 * model fetch and a matching view method. The model fetch reports through a ResponseCallback, and
 * the view method shows the result. The results covered are member info, binding info, an Alipay
 * signature, and the outcome of binding a third-party account.
 */
package com.cysarex.dorvotro_module_mine.settings.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_mine.info.MemberBindInfo

interface IAccountSafeContract {
    /**
     * Presenter methods return nothing and take no callback, so their results can only be
     * delivered through the View's show methods.
     */
    interface Presenter : LifecyclePresenter<View> {
        /**
         * 加载用户信息
         */
        fun loadMemberInfo()

        /**
         * 加载绑定信息
         */
        fun loadMemberBindInfo()

        /**
         * 请求支付宝签名
         */
        fun requestAlipaySign()

        /**
         * 绑定用户信息
         */
        fun bindThirdAccount(openId: String,nickname: String,type: Int,aliname: String,unionid: String)

    }

    interface View : MvpView {
        /**
         * 显示用户信息
         */
        fun showMemberInfo(memberInfo: MemberInfo)

        /**
         * 显示绑定信息
         */
        fun showMemberBindInfo(memberBindInfo: MemberBindInfo)

        /**
         * 显示支付宝签名
         */
        fun showAlipaySign(sign:String)

        /**
         * 绑定结果
         */
        fun showBindResult(baseInfo: BaseInfo)
    }

    /**
     * Model methods are asynchronous: each returns nothing and hands its result to the given
     * callback. bindThirdAccount takes the same five fields as the presenter's version, plus that
     * callback.
     */
    interface Model : ActivityPresenter {
        /**
         * 获取用户信息
         */
        fun fetchMemberInfo(callback: ResponseCallback<MemberInfo>)

        /**
         * 获取绑定信息
         */
        fun fetchMemberBindInfo(callback: ResponseCallback<MemberBindInfo>)

        /**
         * 获取支付宝签名
         */
        fun fetchAlipaySign(callback: ResponseCallback<String>)

        /**
         * 绑定用户信息
         */
        fun bindThirdAccount(openId: String, nickname: String, type: Int, aliname: String, unionid: String,
                             callback: ResponseCallback<BaseInfo>)
    }
}
