/*
 * Declares the MVP contract for sharing a page: the Presenter takes a text and a URL, asks the
 * Model for a TpwdCreateInfo through a callback, and passes the result to the View's showTpwd.
 */
package com.cysarex.dorvotro_module_store.share_the_page.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_store.data.TpwdCreateInfo
import app.http.callback.ResponseCallback as Callback
import app.mvp.presenter.ActivityPresenter as IModel
import app.mvp.fragment.BaseView as IView
interface IShareThePageContract {

    interface View : IView {
        fun showTpwd(tpwdInfo: TpwdCreateInfo)
    }

    interface Presenter : IPresenter<View> {
        fun tpwdCreatePresenter(text: String, url: String)
    }

    interface Model: IModel {
        fun requestTpwd(text: String, url: String, callback: Callback<TpwdCreateInfo>)
    }
}
