package com.cysarex.dorvotro_module_mine.real_name.presenter

import app.mine.realname.callback.AliyunTokenCallback
import app.mine.realname.callback.BaseInfoCallback
import app.mine.realname.callback.RealNameOrderCallback
import app.mine.realname.model.RealNameModel
import com.cysarex.lib_mvp.presenter.BasePresenter
import realname.contract.RealNameContract

/**
 * 实名认证: order, identity-check token, then the server's identity check.
 */
class RealNameAuthenticationPresenter(view: RealNameContract.View) :
    BasePresenter<RealNameContract.Model, RealNameContract.View>(view), RealNameContract.Presenter {

    override fun createModel(): RealNameContract.Model = RealNameModel()

    /** Creates the order for the entered name and ID number. */
    override fun startAuth(authId: String?, certifyId: String?) {
        // With no model the call is dropped and no callback ever fires.
        model?.createOrder(authId, certifyId, RealNameOrderCallback(this))
    }

    /** Fetches the identity-check token for name and ID number. */
    override fun submitIdentity(name: String, idCard: String) {
        // The model takes the ID number before the name, the reverse of this method's parameters.
        model?.fetchAliyunToken(idCard, name, AliyunTokenCallback(this))
    }

    /** Asks the server to record the checked identity. */
    override fun checkStatus(name: String, idCard: String) {
        // Same argument order as fetchAliyunToken: ID number first, then name.
        model?.verifyIdentity(idCard, name, BaseInfoCallback(this))
    }
}
