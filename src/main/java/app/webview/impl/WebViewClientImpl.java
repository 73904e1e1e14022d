/*
 * Presenter for WebClientContract that declares only an empty constructor; any behaviour comes
 * from BasePresenter2.
 */
package app.webview.impl;

import app.mvp.presenter.BasePresenter2;
import app.webview.contract.WebViewContract.WebClientContract;

public class WebViewClientImpl extends BasePresenter2 implements WebClientContract {

    public WebViewClientImpl() {
    }

}
