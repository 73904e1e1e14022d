/*
 * Presenter for the about-us screen: requestAboutApp asks the model to load app information,
 * handing it a callback built around this presenter, and peekView returns the presenter's view, or
 * null.
 */
package com.cysarex.dorvotro_module_mine.settings.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import app.mine.callback2.AboutAppCallback
import com.cysarex.dorvotro_module_mine.settings.contract.IAboutUsContract
import settings.presenter.AboutUsModelImpl

class AboutUsPresenter(view: IAboutUsContract.View) : BasePresenter<IAboutUsContract.Model, IAboutUsContract.View>(view), IAboutUsContract.Presenter {
    override fun requestAboutApp() {
        // Requires the model to be set already; the !! throws otherwise.
        model!!.loadAboutApp(AboutAppCallback(this))
    }

    override fun createModel(): IAboutUsContract.Model {
        return AboutUsModelImpl()
    }

    companion object {
        @JvmStatic
        fun peekView(presenter: AboutUsPresenter): IAboutUsContract.View? {
            return presenter.view
        }
    }
}
