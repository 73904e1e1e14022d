/*
 * Declares the three MVP roles for the task delivery screen. The Model does the network work and
 * reports through ResponseCallback arguments. The Presenter exposes matching request entry points
 * without callbacks. The View receives each result as a data object paired with a StatusError. The
 * Presenter has requestShareTask, but the View has no matching result method.
 */
package app.delivery.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import com.cysarex.dorvotro_module_money.data.TaskDouyinAccountListInfo
import com.cysarex.dorvotro_module_money.data.WechatInvitedInfo
import java.io.File

interface ITaskDeliveryContract {

    interface Model : ActivityPresenter {
        fun fetchShareTask()

        fun fetchAppDetail(appId: Int, callback: ResponseCallback<TaskAppDetailInfo>)

        fun fetchDouyinAccounts(callback: ResponseCallback<TaskDouyinAccountListInfo>)
        /**
         * In TaskDeliveryModel, id is sent as the inviteCode parameter and saId is sent only when
         * logicType is 2; the successful result is the saved image file, not the image itself.
         */
        fun fetchQrCode(id: String, aId: Int, saId: Int, logicType: Int, callback: ResponseCallback<File>)
        /**
         * The parameter order differs from fetchQrCode: logicType comes before saId, and the
         * invite code comes last.
         */
        fun fetchInvitedLink(aId: Int, logicType: Int, saId: Int, inviteCode: String, callback: ResponseCallback<WechatInvitedInfo>)
    }

    interface Presenter : LifecyclePresenter<View> {
        fun requestShareTask()
        fun requestAppDetail(appId: Int)
        fun requestDouyinAccounts()
        fun requestQrCode(id: String, aId: Int, saId: Int, logicType: Int)
        fun requestInvitedLink(aId: Int, logicType: Int, saId: Int, inviteCode: String)
    }

    interface View : BaseView {
        fun onAppDetailLoaded(data: TaskAppDetailInfo?, error: StatusError?)
        fun onDouyinAccountsLoaded(data: TaskDouyinAccountListInfo?, error: StatusError?)
        fun onQrCodeSaved(file: File?, error: StatusError?)
        fun onInvitedLinkLoaded(data: WechatInvitedInfo?, error: StatusError?)
    }
}
