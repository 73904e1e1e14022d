/*
 * Declares the message-home MVP contract: the presenter's getMessage and setRead match model
 * methods of the same names, which add a ResultCallback, and the view gets each outcome as a
 * nullable result plus a nullable StatusError.
 */
package com.cysarex.dorvotro_module_message.home.contract

import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.DataListView as IRefreshView
import app.http.callback.ResponseCallback as ResultCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_message.info.MessageHomeInfo

interface IMessageHomeContract {
    interface Model : IBaseModel {
        fun getMessage(showDialog: Boolean, callback: ResultCallback<MessageHomeInfo>)
        fun setRead(callback: ResultCallback<BaseInfo>)
    }

    interface View : IRefreshView {
        /**
         * Both parameters are nullable, so an implementation has to check each before using it.
         */
        fun onMessageHomeResult(messageHomeInfo: MessageHomeInfo?, error: StatusError?)
        fun onBaseInfoResult(baseInfo: BaseInfo?, error: StatusError?)
    }

    interface Presenter : IPresenter<View> {
        fun getMessage(showDialog: Boolean)
        fun setRead()
    }
}
