package module.message.list.model

import com.cysarex.dorvotro_module_message.info.MessageListInfo
import e.o.a.c_2
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import module.message.list.contract.IMessageListContract.Model
import app.mvp.presenter.BasePresenter2

class MessageListModel : BasePresenter2(), Model {
    override fun fetchMessageList(pageIndex: Int, messageTypeId: Int, baseCallback: ResponseCallback<MessageListInfo>) {
        // The request carries the model tag, the message type and the page number, and the result
        // is parsed into MessageListInfo.
        c_2.f<MessageListInfo>("http://shop.example/user/yz_message_list")
                .a(tag)
                .a("messageTypeId", messageTypeId)
                .a("pageNo", pageIndex)
                .a(DialogJsonCallback(MessageListInfo::class.java, baseCallback, 3))
    }
}
