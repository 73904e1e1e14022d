/*
 * Bridges the banner response to SplashPresenter: a success hands the parsed AdInfo and the
 * captured config to analayData, and an error shows a newly constructed StatusError.
 */
package app.splash.ad

import app.http.callback.ResponseCallback
import com.cysarex.lib_db.data.ConfigInfo
import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_splash.data.AdInfo
import com.cysarex.module_splash.home.presenter.SplashPresenter

class AdInfoCallback(private val presenter: SplashPresenter, private val config: ConfigInfo) : ResponseCallback<AdInfo> {
    override fun onSuccess(t: AdInfo?) {
        presenter.analayData(t, config)
    }

    override fun onError(errorInfor: StatusError?) {
        presenter.view?.showError(StatusError())
    }
}
