/*
 * Model half of the splash contract. It posts the banner request tagged with the presenter's tag,
 * so the request can be cancelled by tag. JsonCallback parses the body into AdInfo before handing
 * it to the supplied callback.
 */
package app.splash.banner

import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.module_splash.data.AdInfo
import app.splash.contract.ISplashContract
import com.lzy.okgo.OkGo

class BannerRequest : BasePresenter2(), ISplashContract.Model {

    override fun loadAdInfo(baseCallback: ResponseCallback<AdInfo>) {
        OkGo.post<AdInfo>("http://splash-api.example/user/app_banner")
                .tag(tag)
                .execute(JsonCallback(AdInfo::class.java, baseCallback))
    }
}
