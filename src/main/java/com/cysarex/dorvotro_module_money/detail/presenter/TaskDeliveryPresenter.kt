package com.cysarex.dorvotro_module_money.detail.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import app.delivery.contract.ITaskDeliveryContract
import app.delivery.model.TaskDeliveryModel

/**
 * Presenter for task delivery; each request goes through the model with a callback wrapping this
 * presenter, and is skipped when the model is null.
 */
class TaskDeliveryPresenter(view: ITaskDeliveryContract.View) :
    BasePresenter<TaskDeliveryModel, ITaskDeliveryContract.View>(view),ITaskDeliveryContract.Presenter {

    override fun onCreateCallback() {
        // Share task data is requested as soon as the presenter is created, without a callback.
        model?.fetchShareTask()
    }

    override fun getDetailInfo(id: Int) {
        model?.fetchAppDetail(id,TaskAppDetailCallback(this))
    }

    override fun getDouyinEmpower() {
        model?.fetchDouyinAccounts(DouyinAccountListCallback(this))
    }

    override fun getSpreadCode(id: String, ald: Int, sald: Int, logicType: Int) {
        model?.fetchQrCode(id,ald,sald,logicType, FileDownloadCallback(this))
    }

    override fun createModel(): TaskDeliveryModel {
        return TaskDeliveryModel()
    }
    override fun createWechatInvited(aid: Int, logicType: Int, saId: Int, inviteCode: String) {
        model?.fetchInvitedLink(aid,logicType,saId,inviteCode, WechatInvitedCallback(this))
    }


}
