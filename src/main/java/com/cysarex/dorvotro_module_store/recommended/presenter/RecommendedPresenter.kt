package com.cysarex.dorvotro_module_store.recommended.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import store.recommended.callback.RecommendedPresenterCallback
import store.recommended.contract.RecommendedContract
import store.recommended.model.RecommendedModel

/**
 * Loads one page of a goods tab through RecommendedModel; RecommendedPresenterCallback hands the
 * page to the view.
 */
class RecommendedPresenter(view: RecommendedContract.View) :
    BasePresenter<RecommendedContract.Model, RecommendedContract.View>(view),
    RecommendedContract.Presenter {

    override fun createModel(): RecommendedContract.Model = RecommendedModel()

    /**
     * Does nothing once the presenter is detached (model cleared).
     */
    override fun loadGoodsList(pageNo: Int, type: String, isXueXi: String) {
        // isXueXi goes unchanged to RecommendedModel.
        model?.requestGoodsList(pageNo, type, isXueXi, RecommendedPresenterCallback(this))
    }

    companion object {
        /**
         * The presenter's view, or null after detachView.
         */
        @JvmStatic
        fun viewOf(presenter: RecommendedPresenter): RecommendedContract.View? = presenter.view
    }
}
