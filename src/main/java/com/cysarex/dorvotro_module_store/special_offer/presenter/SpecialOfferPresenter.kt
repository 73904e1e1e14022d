package com.cysarex.dorvotro_module_store.special_offer.presenter

import com.cysarex.dorvotro_module_store.special_offer.contract.ISpecialOfferContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import specialoffer.model.SpecialOfferModel
import specialoffer.presenter.callback.GoodsListCallback
import specialoffer.presenter.callback.MaterialChildCallback

/**
 * Loads the special offer material and its goods pages through SpecialOfferModel; the callbacks
 * hand the results to the view.
 */
class SpecialOfferPresenter(view: ISpecialOfferContract.View) :
    BasePresenter<ISpecialOfferContract.Model, ISpecialOfferContract.View>(view),
    ISpecialOfferContract.Presenter {

    /**
     * The model all requests below go through.
     */
    override fun createModel(): ISpecialOfferContract.Model = SpecialOfferModel()

    override fun requestMaterialChildren(pMaterialId: String, pItemId: Int) {
        // The result reaches the view through MaterialChildCallback, which holds this presenter.
        model.loadMaterialChildren(pMaterialId, pItemId, MaterialChildCallback(this))
    }

    override fun requestGoodsList(pPageNo: Int, pPlatformType: String, pMaterielId: String) {
        // pPageNo is the page the list asks for, from pageOne upward; the goods come back through
        // GoodsListCallback.
        model.loadGoodsList(pPageNo, pPlatformType, pMaterielId, GoodsListCallback(this))
    }
}
