package com.cysarex.dorvotro_module_empower.douyin.presenter

import android.graphics.Bitmap
import com.cysarex.lib_mvp.presenter.BasePresenter
import empower.douyin.callback.DouyinAccountListCallback
import empower.douyin.callback.DouyinBaseInfoCallback
import empower.douyin.callback.DouyinPermissionCallback
import empower.douyin.contract.DouyinPermissionContract
import empower.douyin.photo.DouyinPermissionModelImpl

/**
 * Passes the Douyin account screen's requests to its model; the answers go back to the view
 * through the callbacks, which drop them once the view is detached.
 */
class DouyinPermissionManagePresenter(view: DouyinPermissionContract.DouyinPermissionContractView) :
    BasePresenter<DouyinPermissionContract.DouyinPermissionContractModel, DouyinPermissionContract.DouyinPermissionContractView>(view),
    DouyinPermissionContract.DouyinPermissionContractPresenter {

    override fun createModel(): DouyinPermissionContract.DouyinPermissionContractModel = DouyinPermissionModelImpl()

    override fun refresh() {
        // With no model, model?. turns the request into a no-op and no callback is ever made.
        model?.fetchAccountList(DouyinAccountListCallback(this))
    }

    override fun deleteTrill(trillOpenid: String) {
        model?.deleteTrill(trillOpenid, DouyinBaseInfoCallback(this))
    }

    /**
     * type goes to the model unchanged.
     */
    override fun applyPermission(type: Int) {
        model?.applyPermission(type, DouyinPermissionCallback(this))
    }

    /**
     * Takes no callback, so the outcome of the save never reaches the view through this presenter.
     */
    override fun savePhoto(App: Bitmap?) {
        model?.savePhoto(App)
    }
}
