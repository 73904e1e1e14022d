package com.cysarex.dorvotro_module_message.home.model

import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_message.home.contract.IMessageHomeContract
import com.cysarex.dorvotro_module_message.info.MessageHomeInfo
import com.cysarex.lib_res.data.BaseInfo
import com.lzy.okgo.OkGo

/**
 * The message home's requests, on the host of the message list's (MessageListModel); the tree
 * names no path for them, so "yz_message_index" and "yz_message_read" are this file's own.
 */
class MessageHomeModel : BasePresenter2(), IMessageHomeContract.Model {

    override fun getMessage(showDialog: Boolean, callback: ResponseCallback<MessageHomeInfo>) {
        OkGo.post<MessageHomeInfo>("http://shop.example/user/yz_message_index")
            .tag(tag)
            .execute(DialogJsonCallback(MessageHomeInfo::class.java, callback, showDialog))
    }

    override fun setRead(callback: ResponseCallback<BaseInfo>) {
        OkGo.post<BaseInfo>("http://shop.example/user/yz_message_read")
            .tag(tag)
            .execute(JsonCallback(BaseInfo::class.java, callback))
    }
}
