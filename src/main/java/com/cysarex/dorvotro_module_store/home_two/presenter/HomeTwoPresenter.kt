package com.cysarex.dorvotro_module_store.home_two.presenter

import app.store.home_two.contract.HomeTwoContract
import app.store.home_two.model.HomeTwoModel
import app.store.home_two.presenter.callback.HomeTwoGoodsCallback
import app.store.home_two.presenter.callback.HomeTwoHomeCallback
import com.cysarex.lib_mvp.presenter.BasePresenter

/**
 * Loads the page's home info and its goods pages through HomeTwoModel; the callbacks hand the
 * results to the view.
 */
class HomeTwoPresenter(view: HomeTwoContract.HomeTwoContractView) :
    BasePresenter<HomeTwoContract.HomeTwoContractModel, HomeTwoContract.HomeTwoContractView>(view),
    HomeTwoContract.HomeTwoContractPresenter {

    override fun createModel(): HomeTwoContract.HomeTwoContractModel = HomeTwoModel()

    override fun loadHomeInfo(ftype: Int) {
        // ftype goes unchanged to HomeTwoModel; the callback holds this presenter so it can reach
        // the view.
        model.requestHomeInfo(ftype, HomeTwoHomeCallback(this))
    }

    override fun loadGoodsList(pageNo: Int, platformType: String, materielId: String) {
        model.requestGoodsList(pageNo, platformType, materielId, HomeTwoGoodsCallback(this))
    }
}
