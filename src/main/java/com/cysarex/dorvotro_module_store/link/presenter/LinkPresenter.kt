/*
 * Wires the link view into the shared base presenter and supplies a new LinkModel as its model
 * through createModel.
 */
package com.cysarex.dorvotro_module_store.link.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_store.link.contract.ILinkContract
import link.model.LinkModel

class LinkPresenter(view: ILinkContract.View) : BasePresenter<ILinkContract.Model, ILinkContract.View>(view), ILinkContract.Presenter {

    override fun createModel(): ILinkContract.Model {
        return LinkModel()
    }

}
