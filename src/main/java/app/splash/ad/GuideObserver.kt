package app.splash.ad

import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_splash.data.AdStartAndGuide
import g.a.J
import g.a.c.c_2

/**
 * Errors of any kind are reported as a plain StatusError; completion and subscription need no
 * action.
 */
class GuideObserver(private val presenter: SplashPresenter) : J<AdStartAndGuide> {
    override fun onError(e: Throwable) {
        presenter.view?.showError(StatusError())
    }

    override fun a(d: c_2) {}

    override fun a(t: AdStartAndGuide) {
        // Argument order is guide first, then start, matching the view method.
        presenter.view?.onAdInfo(t.guide, t.start)
    }

    override fun onComplete() {}
}
