/*
 * Forwards each task-delivery request from the view to a TaskDeliveryModel, passing a new callback
 * object built around this presenter so the result comes back to it. Every call goes through the
 * nullable model, so a request made while model is null does nothing. createModel returns a new
 * TaskDeliveryModel each time it is called.
 */
package com.cysarex.dorvotro_module_money.detail.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import app.delivery.contract.ITaskDeliveryContract
import app.delivery.model.TaskDeliveryModel
import app.main.money.delivery.callback.DouyinAccountListCallback
import app.main.money.delivery.callback.FileDownloadCallback
import app.main.money.delivery.callback.TaskAppDetailCallback
import app.main.money.delivery.callback.WechatInvitedCallback

class TaskDeliveryPresenter(view: ITaskDeliveryContract.View) :
    BasePresenter<TaskDeliveryModel, ITaskDeliveryContract.View>(view),ITaskDeliveryContract.Presenter {

    override fun requestShareTask() {
        // Reports the shared task to the server, without a callback.
        model?.fetchShareTask()
    }

    override fun requestAppDetail(id: Int) {
        // The id is passed on as given; TaskAppDetailCallback wraps this presenter.
        model?.fetchAppDetail(id,TaskAppDetailCallback(this))
    }

    override fun requestDouyinAccounts() {
        model?.fetchDouyinAccounts(DouyinAccountListCallback(this))
    }

    override fun requestQrCode(id: String, ald: Int, sald: Int, logicType: Int) {
        // All four arguments are forwarded unchanged and in the same order.
        model?.fetchQrCode(id,ald,sald,logicType, FileDownloadCallback(this))
    }

    override fun createModel(): TaskDeliveryModel {
        return TaskDeliveryModel()
    }
    /**
     * Note that the model takes these arguments in its own order (aid, logicType, saId,
     * inviteCode), which matches this signature.
     */
    override fun requestInvitedLink(aid: Int, logicType: Int, saId: Int, inviteCode: String) {
        model?.fetchInvitedLink(aid,logicType,saId,inviteCode, WechatInvitedCallback(this))
    }


}
