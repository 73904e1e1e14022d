package com.cysarex.dorvotro_module_message.list.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import module.message.list.callback.MessageListCallback
import module.message.list.contract.IMessageListContract
import module.message.list.model.MessageListModel

/**
 * Loads one page of one kind of message through MessageListModel; MessageListCallback hands the
 * page to the view.
 */
class MessageListPresenter(view: IMessageListContract.View) :
    BasePresenter<IMessageListContract.Model, IMessageListContract.View>(view),
    IMessageListContract.Presenter {

    override fun createModel(): IMessageListContract.Model = MessageListModel()

    /**
     * Does nothing once the presenter is detached (model cleared).
     */
    override fun loadMessages(index: Int, type: Int) {
        // index and type go to the model unchanged, and each request gets its own callback.
        model?.fetchMessageList(index, type, MessageListCallback(this))
    }

    companion object {
        /**
         * The presenter's view, or null after detachView.
         */
        @JvmStatic
        fun viewOf(presenter: MessageListPresenter): IMessageListContract.View? = presenter.view
    }
}
