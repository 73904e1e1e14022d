/*
 * Loads about-app info with a tagged OkGo POST that sends phoneType 1 and uses AboutAppCallback to
 * handle the response.
 */
package settings.presenter

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import user.api.UserApi
import com.cysarex.dorvotro_module_mine.info.AboutAppInfo
import com.cysarex.dorvotro_module_mine.settings.contract.IAboutUsContract

class AboutUsModelImpl : BasePresenter2(), IAboutUsContract.Model {
    override fun loadAboutApp(callback: ResponseCallback<AboutAppInfo>) {
        OkGo.post<AboutAppInfo>(UserApi.AboutInfoUrl).run {
            // FIRST_CACHE_THEN_REQUEST, with the class's simple name as the cache key, lets a
            // cached copy arrive before the network reply. The same callback is passed both as
            // AboutAppCallback's forward target and as its base callback.
            tag(this@AboutUsModelImpl.tag).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey(AboutAppInfo::class.java.simpleName)
                    .params("phoneType",1)
        }.execute(AboutAppCallback(callback,AboutAppInfo::class.java,callback))
    }
}
