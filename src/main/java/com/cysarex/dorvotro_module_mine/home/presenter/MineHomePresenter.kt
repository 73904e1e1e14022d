package com.cysarex.dorvotro_module_mine.home.presenter

import app.mine.callback.MineHomeCallback
import app.mine.callback.MineMemberMenuCallback
import app.mine.contract.MineHomeContract
import app.mine.presenter.MineHomeModelImpl
import com.cysarex.lib_mvp.presenter.BasePresenter

/**
 * Mine home presenter: member info and the member menu load separately; the callbacks in
 * app.mine.callback hand the replies to the view through viewOf (null once detached).
 */
class MineHomePresenter(view: MineHomeContract.MineHomeView) :
    BasePresenter<MineHomeContract.MineHomeModel, MineHomeContract.MineHomeView>(view),
    MineHomeContract.MineHomePresenter2 {

    override fun createModel(): MineHomeContract.MineHomeModel = MineHomeModelImpl()

    override fun loadMemberInfo(refresh: Boolean) {
        // refresh is handed to the model unchanged; with a null model nothing is requested and the
        // view hears nothing.
        model?.fetchMemberInfo(refresh, MineHomeCallback(this))
    }

    override fun loadMemberMenu() {
        // This runs apart from loadMemberInfo, so the menu and the member info may arrive in
        // either order.
        model?.fetchMemberMenu(MineMemberMenuCallback(this))
    }

    companion object {
        /** The presenter's view, or null after detachView. */
        fun viewOf(presenter: MineHomePresenter): MineHomeContract.MineHomeView? = presenter.view
    }
}
