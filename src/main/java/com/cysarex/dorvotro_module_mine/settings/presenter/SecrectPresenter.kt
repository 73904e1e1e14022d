/*
 * Connects the privacy screen's contract to SecrectModelImpl; the presenter declares no methods of
 * its own beyond creating that model.
 */
package com.cysarex.dorvotro_module_mine.settings.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_mine.settings.contract.ISecrectContract
import settings.presenter.SecrectModelImpl

class SecrectPresenter(view: ISecrectContract.View) : BasePresenter<ISecrectContract.Model, ISecrectContract.View>(view), ISecrectContract.Presenter {
    override fun createModel(): ISecrectContract.Model {
        return SecrectModelImpl()
    }

}
