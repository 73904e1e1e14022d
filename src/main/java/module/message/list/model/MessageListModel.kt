/*
 * Posts one paged message-list request through OkGo, tagged with the presenter's tag. The result
 * goes to the given callback through a DialogJsonCallback.
 */
package module.message.list.model

import com.cysarex.dorvotro_module_message.info.MessageListInfo
import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import module.message.list.contract.IMessageListContract.Model
import app.mvp.presenter.BasePresenter2

class MessageListModel : BasePresenter2(), Model {
    override fun fetchMessageList(pageIndex: Int, messageTypeId: Int, baseCallback: ResponseCallback<MessageListInfo>) {
        // The request sends the message type under messageTypeId and the page index under pageNo.
        // The constant 3 is passed to DialogJsonCallback unchanged.
        OkGo.post<MessageListInfo>("http://shop.example/user/yz_message_list")
                .tag(tag)
                .params("messageTypeId", messageTypeId)
                .params("pageNo", pageIndex)
                .execute(DialogJsonCallback(MessageListInfo::class.java, baseCallback, 3))
    }
}
