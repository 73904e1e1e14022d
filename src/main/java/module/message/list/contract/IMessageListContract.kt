/*
 * Declares the message-list view, presenter and model. The presenter's loadMessages(index, type)
 * maps to the model's fetchMessageList(pageIndex, messageTypeId), whose callback delivers the
 * result.
 */
package module.message.list.contract

import com.cysarex.dorvotro_module_message.info.MessageListInfo
import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

interface IMessageListContract {
    interface View : DataListView

    interface Presenter : LifecyclePresenter<View> {
        fun loadMessages(index: Int, type: Int)
    }

    interface Model : ActivityPresenter {
        fun fetchMessageList(pageIndex: Int, messageTypeId: Int, baseCallback: ResponseCallback<MessageListInfo>)
    }
}
