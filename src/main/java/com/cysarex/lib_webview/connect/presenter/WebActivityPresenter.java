/*
 * Presenter for the web page screen that links a request view to its model. Its only own logic is
 * handing BasePresenter a new WebViewClientImpl whenever createModel is called.
 */
package com.cysarex.lib_webview.connect.presenter;

import com.cysarex.lib_mvp.presenter.BasePresenter;

import app.webview.contract.WebViewContract;
import app.webview.impl.WebViewClientImpl;

public class WebActivityPresenter extends BasePresenter<WebViewContract.WebClientContract, WebViewContract.RequestContract> implements WebViewContract.ResultContract {
    public WebActivityPresenter(WebViewContract.RequestContract view) {
        super(view);
    }

    @Override
    public WebViewContract.WebClientContract createModel() {
        return new WebViewClientImpl();
    }
}
