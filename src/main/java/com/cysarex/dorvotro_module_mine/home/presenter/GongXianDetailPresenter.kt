package com.cysarex.dorvotro_module_mine.home.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import app.mine.callback.GongXianDetailCallback
import app.mine.contract.GongXianDetailContract
import app.mine.presenter.GongXianDetailModelImpl

/**
 * Loads the contribution detail one page at a time for GongXianDetailActivity.
 */
class GongXianDetailPresenter(view: GongXianDetailContract.GongXianDetailView) : BasePresenter<GongXianDetailContract.GongXianDetailModel, GongXianDetailContract.GongXianDetailView>(view), GongXianDetailContract.GongXianDetailPresenter2 {

    override fun loadPage(page: Int) {
        // With no model the request is skipped, and the view gets neither rows nor an error.
        model?.fetchGongXianDetail(page, GongXianDetailCallback(this))
    }

    override fun createModel(): GongXianDetailContract.GongXianDetailModel {
        return GongXianDetailModelImpl()
    }

    companion object {
        /** The presenter's view, or null after detachView. */
        fun viewOf(presenter: GongXianDetailPresenter): GongXianDetailContract.GongXianDetailView? = presenter.view
    }
}
