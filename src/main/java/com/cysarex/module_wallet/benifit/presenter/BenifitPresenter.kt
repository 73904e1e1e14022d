/*
 * Forwards benefit-data requests for a type to the model from createModel, passing a
 * BenifitDataCallback that holds this presenter.
 */
package com.cysarex.module_wallet.benifit.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import callback.BenifitDataCallback
import contract.BenifitContract
import model.BenifitModelImpl

class BenifitPresenter(view: BenifitContract.View):BasePresenter<BenifitContract.Model, BenifitContract.View>(view),
    BenifitContract.Presenter {

        override fun loadBenifitData(type:Int) {
            // If model is null, no request is made.
            model?.loadBenifitInfo(type,BenifitDataCallback(this))
    }

    override fun createModel(): BenifitContract.Model {
        return BenifitModelImpl()
    }
}
