package com.cysarex.dorvotro_module_main.model

import app.mvp.presenter.BasePresenter2
import app.update.UpdateManager
import com.cysarex.dorvotro_module_main.contract.IMainContract

/**
 * 主页 model: the version check runs silently through the update manager.
 */
class MainModel : BasePresenter2(), IMainContract.IModel {

    override fun checkUpdate() {
        // No callback is passed, so nothing about the outcome of the check reaches the presenter.
        UpdateManager.checkUpdate(false)
    }
}
