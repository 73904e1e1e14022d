/*
 * Presenter for the strategy screen: loadGongLue has the model fetch the data, passing a
 * GongLueCallback built around this presenter so the result comes back through it.
 */
package com.cysarex.dorvotro_module_store.shengqiangonglue.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import store.gonglue.callback.GongLueCallback
import store.gonglue.contract.GongLueContract
import store.gonglue.model.GongLueModel

class GongLuePresenter(view:GongLueContract.View2) : BasePresenter<GongLueContract.Model,GongLueContract.View2>(view),GongLueContract.Presenter{
    override fun loadGongLue() {
        getModel().fetchGongLue(GongLueCallback(this))
    }

    /**
     * Each presenter gets its own new GongLueModel.
     */
    override fun createModel(): GongLueContract.Model {
        return GongLueModel()
    }
}
