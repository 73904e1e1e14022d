/*
 * Loads VIP level data by sending the request to a VipLvModelImpl model, with a VipLvCallback
 * built on this presenter. viewOf exposes the current view outside the class.
 */
package com.cysarex.dorvotro_module_mine.home.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import app.mine.callback.VipLvCallback
import app.mine.contract.VipLvContract
import app.mine.presenter.VipLvModelImpl

class VipLvPresenter(view: VipLvContract.VipLvView) : BasePresenter<VipLvContract.VipLvModel, VipLvContract.VipLvView>(view), VipLvContract.VipLvPresenter2 {

    override fun loadVipLv() {
        // Throws when no model is held, and each call builds a fresh callback.
        model!!.fetchVipLv(VipLvCallback(this))
    }

    override fun createModel(): VipLvContract.VipLvModel {
        return VipLvModelImpl()
    }

    companion object {
        /** The presenter's view, or null after detachView. */
        fun viewOf(presenter: VipLvPresenter): VipLvContract.VipLvView? = presenter.view
    }
}
