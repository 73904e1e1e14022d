/*
 * Forwards the outcome of the message-list request to the presenter's view. If viewOf yields no
 * view, the result is dropped.
 */
package module.message.list.callback

import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_message.info.MessageListInfo
import com.cysarex.dorvotro_module_message.list.presenter.MessageListPresenter
import app.http.callback.ResponseCallback

class MessageListCallback(val presenter: MessageListPresenter) : ResponseCallback<MessageListInfo> {
    override fun onSuccess(info: MessageListInfo?) {
        // A null info or result passes null through to onDataLoaded rather than skipping the call.
        MessageListPresenter.viewOf(presenter)?.onDataLoaded(info?.result?.data)
    }

    override fun onError(error: StatusError?) {
        MessageListPresenter.viewOf(presenter)?.onLoadFailed(error)
    }
}
