/*
 * Fills the contract's Model role by inheriting BasePresenter2, adding no members.
 */
package app.webview.impl

import app.mvp.presenter.BasePresenter2
import app.webview.contract.IJsBridgeContract

class JsBridgeViewImpl : BasePresenter2(), IJsBridgeContract.Model {
}
