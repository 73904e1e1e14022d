package app.splash.banner

import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.module_splash.data.AdInfo
import app.splash.contract.ISplashContract
import e.o.a.c_2

class BannerRequest : BasePresenter2(), ISplashContract.Model {

    /**
     * Tags the request with the presenter tag and parses the response body into AdInfo before it
     * reaches the callback.
     */
    override fun loadAdInfo(baseCallback: ResponseCallback<AdInfo>) {
        c_2.f<AdInfo>("http://splash-api.example/user/app_banner")
                .a(tag)
                .a(JsonCallback(AdInfo::class.java, baseCallback))
    }
}
