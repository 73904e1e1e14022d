package com.cysarex.dorvotro_module_main.presenter

import com.cysarex.dorvotro_module_main.contract.IMainContract
import com.cysarex.dorvotro_module_main.model.MainModel
import com.cysarex.lib_mvp.presenter.BasePresenter

/**
 * 主页 presenter: once the main screen is first shown, it checks for a new version of the app.
 */
class MainPresenter(view: IMainContract.MainView) :
    BasePresenter<IMainContract.IModel, IMainContract.MainView>(view), IMainContract.IPresenter {

    override fun createModel(): IMainContract.IModel = MainModel()

    /**
     * Not an override, so start belongs to this class alone and not to the contract.
     */
    fun start() {
        checkUpdate()
    }

    override fun checkUpdate() {
        // Skipped when there is no model.
        model?.checkUpdate()
    }
}
