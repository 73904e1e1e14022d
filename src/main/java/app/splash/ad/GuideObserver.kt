/*
 * Receives the start/guide decision and passes its guide and start parts to the presenter's view.
 * Any error shows a new StatusError. Nothing happens when the view is null, and subscription and
 * completion are ignored.
 */
package app.splash.ad

import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_splash.data.AdStartAndGuide
import com.cysarex.module_splash.home.presenter.SplashPresenter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GuideObserver(private val presenter: SplashPresenter) : Observer<AdStartAndGuide> {
    override fun onError(e: Throwable) {
        presenter.view?.showError(StatusError())
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: AdStartAndGuide) {
        presenter.view?.onAdInfo(t.guide, t.start)
    }

    override fun onComplete() {}
}
