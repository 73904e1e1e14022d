/*
 * Groups three empty MVP contracts: a lifecycle presenter typed by RequestContract, an activity
 * presenter, and RequestContract as a BaseView.
 */
package app.webview.contract;

import app.mvp.fragment.BaseView;
import app.mvp.lifecycle.LifecyclePresenter;
import app.mvp.presenter.ActivityPresenter;

public interface WebViewContract {

    interface ResultContract extends LifecyclePresenter<RequestContract> {

    }
    interface WebClientContract extends ActivityPresenter {

    }
    interface RequestContract extends BaseView {

    }
}
