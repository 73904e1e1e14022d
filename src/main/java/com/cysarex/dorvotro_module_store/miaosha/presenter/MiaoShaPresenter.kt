package com.cysarex.dorvotro_module_store.miaosha.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import miaosha.contract.MiaoShaContract
import miaosha.model.MiaoShaModel
import miaosha.presenter.MiaoShaCallback

/**
 * Loads the flash-sale goods through MiaoShaModel; MiaoShaCallback hands them to the view.
 */
class MiaoShaPresenter(view: MiaoShaContract.MiaoShaContractView) :
    BasePresenter<MiaoShaContract.MiaoShaContractModel, MiaoShaContract.MiaoShaContractView>(view),
    MiaoShaContract.MiaoShaContractPresenter {

    override fun createModel(): MiaoShaContract.MiaoShaContractModel = MiaoShaModel()

    /**
     * Does nothing once the presenter is detached (model cleared).
     */
    override fun loadPage(page: Int) {
        // page goes unchanged to the model, and each call makes its own MiaoShaCallback.
        model?.fetchMiaoShaInfo(page, MiaoShaCallback(this))
    }
}
