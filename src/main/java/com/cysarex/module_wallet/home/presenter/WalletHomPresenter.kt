package com.cysarex.module_wallet.home.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import wallet.home.callback.WalletHomeDetailCallback
import wallet.home.callback.WalletHomeExchangeCallback
import wallet.home.contract.IWalletHomeContract
import wallet.home.model.WalletHomeModel

/**
 * Wallet home: loads the balance of a wallet type and exchanges it; the callbacks hand the replies
 * to the view.
 */
class WalletHomPresenter(view: IWalletHomeContract.View) :
    BasePresenter<IWalletHomeContract.Model, IWalletHomeContract.View>(view), IWalletHomeContract.Presenter {

    override fun createModel(): IWalletHomeContract.Model = WalletHomeModel()

    override fun loadExchange(type: Int) {
        // When model is null the call does nothing, and no reply reaches the view.
        model?.fetchExchange(type, WalletHomeExchangeCallback(this))
    }

    /**
     * Each request gets its own callback, bound to this presenter, that carries the reply to the
     * view.
     */
    override fun loadWalletHome(type: Int) {
        model?.fetchWalletHome(type, WalletHomeDetailCallback(this))
    }
}
