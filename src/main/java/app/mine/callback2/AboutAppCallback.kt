/*
 * Forwards an about-app response to the presenter's view: the info goes to showAboutApp and a
 * StatusError goes to showError.
 */
package app.mine.callback2

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.AboutAppInfo
import com.cysarex.dorvotro_module_mine.settings.presenter.AboutUsPresenter

class AboutAppCallback(private val presenter: AboutUsPresenter) : ResponseCallback<AboutAppInfo> {
    override fun onSuccess(info: AboutAppInfo?) {
        // Does nothing when peekView returns null; a null info throws here.
        AboutUsPresenter.peekView(presenter)?.showAboutApp(info!!)
    }

    override fun onError(e: StatusError?) {
        AboutUsPresenter.peekView(presenter)?.showError(e)
    }
}
