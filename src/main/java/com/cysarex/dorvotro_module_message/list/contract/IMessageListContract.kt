/*
 * Declares the message-list MVP contract: the presenter's getList(pager, type) matches the model's
 * getList, which adds a callback for a MessageListInfo result.
 */
package com.cysarex.dorvotro_module_message.list.contract

import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.DataListView as IRefreshView
import app.http.callback.ResponseCallback as ResultCallback
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_message.info.MessageListInfo

interface IMessageListContract {
    interface Model : IBaseModel {
        fun getList(pager: Int, type: Int, callback: ResultCallback<MessageListInfo>)
    }

    /**
     * Adds nothing beyond the refresh view it extends.
     */
    interface View : IRefreshView {

    }

    interface Presenter : IPresenter<View> {
        fun getList(pager: Int, type: Int)
    }
}
