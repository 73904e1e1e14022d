/*
 * Declares the task delivery detail MVP contract. Model methods fetch detail info, Douyin
 * accounts, a WeChat invite result and a spread-code File through Callbacks, except
 * requestDouyinEmpower. Each View method gets a nullable result beside a nullable StatusError, and
 * Presenter is tied to this View through IPresenter.
 */
package com.cysarex.dorvotro_module_money.detail.contract

import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import com.cysarex.dorvotro_module_money.data.TaskDouyinAccountListInfo
import com.cysarex.dorvotro_module_money.data.WechatInvitedInfo
import app.http.callback.ResponseCallback as Callback
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBaseView
import java.io.File

interface ITaskDeliveryContract {

    interface Model : IBaseModel {
        fun requestDetailInfo(id: Int, callback: Callback<TaskAppDetailInfo>)

        fun requestDouyinAccounts(callback: Callback<TaskDouyinAccountListInfo>)

        /**
         * No callback is taken, so nothing returns through this signature, unlike
         * requestDouyinAccounts.
         */
        fun requestDouyinEmpower()

        fun requestWechatInvited(
            aid: Int,
            logicType: Int,
            saId: Int,
            inviteCode: String,
            callback: Callback<WechatInvitedInfo>
        )

        /**
         * The id is a String here though requestDetailInfo takes an Int, and the result is
         * delivered as a File.
         */
        fun requestSpreadCode(id: String, callback: Callback<File>)
    }

    interface Presenter : IPresenter<View> {
        fun getDetailInfo(id: Int)

        fun getDouyinEmpower()

        fun onCreateCallback()

        /**
         * Takes the same four values as Model.requestWechatInvited, without the callback.
         */
        fun createWechatInvited(aid: Int, logicType: Int, saId: Int, inviteCode: String)

        fun getSpreadCode(id: String)
    }

    interface View : IBaseView {
        fun onDetailInfo(detailInfo: TaskAppDetailInfo?, error: StatusError?)

        fun onDouyinAccounts(accountsInfo: TaskDouyinAccountListInfo?, error: StatusError?)

        fun onWechatInvited(result: WechatInvitedInfo?, error: StatusError?)

        /**
         * Receives the same File type that requestSpreadCode's callback carries.
         */
        fun onSpreadFile(result: File?, error: StatusError?)
    }
}
