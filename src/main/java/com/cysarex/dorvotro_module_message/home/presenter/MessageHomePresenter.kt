package com.cysarex.dorvotro_module_message.home.presenter

import app.http.callback.ResponseCallback
import com.cysarex.dorvotro_module_message.home.contract.IMessageHomeContract
import com.cysarex.dorvotro_module_message.home.model.MessageHomeModel
import com.cysarex.dorvotro_module_message.info.MessageHomeInfo
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.lib_res.data.BaseInfo

/**
 * Loads the kinds of message with their unread counts, and marks every message read; the replies
 * go to the view, which is null once detached.
 */
class MessageHomePresenter(view: IMessageHomeContract.View) :
    BasePresenter<IMessageHomeContract.Model, IMessageHomeContract.View>(view),
    IMessageHomeContract.Presenter {

    override fun createModel(): IMessageHomeContract.Model = MessageHomeModel()

    override fun getMessage(showDialog: Boolean) {
        // Each call makes a new callback. A reply that arrives after detach finds view null and is
        // dropped.
        model?.getMessage(showDialog, MessageHomeCallback(this))
    }

    override fun setRead() {
        model?.setRead(MessageReadCallback(this))
    }

    /**
     * A nested class, not an inner one, so it reaches the view only through the presenter it
     * holds.
     */
    class MessageHomeCallback(val presenter: MessageHomePresenter) : ResponseCallback<MessageHomeInfo> {
        override fun onSuccess(info: MessageHomeInfo?) {
            // Exactly one of info and error is non-null, so the view can branch on error alone.
            presenter.view?.onMessageHomeResult(info, null)
        }

        override fun onError(error: StatusError?) {
            presenter.view?.onMessageHomeResult(null, error)
        }
    }

    class MessageReadCallback(val presenter: MessageHomePresenter) : ResponseCallback<BaseInfo> {
        override fun onSuccess(info: BaseInfo?) {
            // A successful read mark uses the same pairing: info with a null error, or the reverse
            // on failure.
            presenter.view?.onBaseInfoResult(info, null)
        }

        override fun onError(error: StatusError?) {
            presenter.view?.onBaseInfoResult(null, error)
        }
    }
}
