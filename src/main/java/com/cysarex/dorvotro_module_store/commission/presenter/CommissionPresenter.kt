package com.cysarex.dorvotro_module_store.commission.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import commission.callback.GoodsListCallback
import commission.callback.MaterialChildCallback
import commission.contract.CommissionContract
import commission.model.CommissionModel

/**
 * Loads a material page (its title, cover and goods tabs) and the goods pages of one tab through
 * CommissionModel; the callbacks hand the results to the view.
 */
class CommissionPresenter(view: CommissionContract.View2) :
    BasePresenter<CommissionContract.Model, CommissionContract.View2>(view),
    CommissionContract.Presenter {

    override fun createModel(): CommissionContract.Model = CommissionModel()

    override fun loadMaterialChild(materialId: String, itemId: Int) {
        // A new MaterialChildCallback per request holds this presenter, so the reply can reach the
        // view.
        model.requestMaterialChild(materialId, itemId, MaterialChildCallback(this))
    }

    override fun loadGoodsList(pageNo: Int, platformType: String, materielId: String) {
        // All three arguments go unchanged to CommissionModel; materielId is spelled as the
        // contract spells it.
        model.requestGoodsList(pageNo, platformType, materielId, GoodsListCallback(this))
    }
}
