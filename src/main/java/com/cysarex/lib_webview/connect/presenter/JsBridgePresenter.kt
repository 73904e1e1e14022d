/*
 * Connects an IJsBridgeContract view to BasePresenter, supplying JsBridgeViewImpl as the
 * contract's model.
 */
package com.cysarex.lib_webview.connect.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import app.webview.contract.IJsBridgeContract
import app.webview.impl.JsBridgeViewImpl

class JsBridgePresenter(view: IJsBridgeContract.View) :
    BasePresenter<IJsBridgeContract.Model, IJsBridgeContract.View>(view),
    IJsBridgeContract.Presenter {
    override fun createModel(): IJsBridgeContract.Model {
        // Builds a new instance on each call, typed as the contract's Model.
        return JsBridgeViewImpl()
    }
}
