package com.cysarex.dorvotro_module_mine.settings.presenter

import app.mine.callback2.AccountSafeBaseCallback
import app.mine.callback2.AccountSafeBindCallback
import app.mine.callback2.AccountSafeMemberCallback
import app.mine.callback2.AccountSafeStringCallback
import com.cysarex.dorvotro_module_mine.settings.contract.IAccountSafeContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import settings.presenter.AccountSafeModelImpl

/**
 * 账号与安全: the member's phone, the bound accounts, the Alipay sign and binding an account.
 */
class AccountSafePresenter(view: IAccountSafeContract.View) :
    BasePresenter<IAccountSafeContract.Model, IAccountSafeContract.View>(view), IAccountSafeContract.Presenter {

    /**
     * Each presenter builds its own model.
     */
    override fun createModel(): IAccountSafeContract.Model = AccountSafeModelImpl()

    /** The view while attached, else null (the callbacks' target). */
    fun peekView(): IAccountSafeContract.View? = view

    override fun loadMemberInfo() {
        // Member info and bind info are separate requests, so their answers may arrive in either
        // order.
        model?.fetchMemberInfo(AccountSafeMemberCallback(this))
    }

    override fun loadMemberBindInfo() {
        model?.fetchMemberBindInfo(AccountSafeBindCallback(this))
    }

    override fun requestAlipaySign() {
        // AccountSafeActivity asks for this only while Alipay is not bound.
        model?.fetchAlipaySign(AccountSafeStringCallback(this))
    }

    override fun bindThirdAccount(openId: String, nickname: String, type: Int, aliname: String, unionid: String) {
        // The arguments pass through unchanged; with no model nothing is sent and no callback
        // fires.
        model?.bindThirdAccount(openId, nickname, type, aliname, unionid, AccountSafeBaseCallback(this))
    }
}
