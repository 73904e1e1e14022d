/*
 * Issues the two member home requests through OkGo, each tagged with the inherited tag and served
 * cache first, then from the network, under its own cache key. Only the member-info request drives
 * the loading indicator, which MemberInfoCallback closes through finishLoading.
 */
package app.mine.presenter

import app.http.callback.ResponseCallback
import user.api.UserApi
import app.mine.contract.MineHomeContract
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_mine.info.MemberMenuInfo
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode

internal class MineHomeModelImpl : BasePresenter2(), MineHomeContract.MineHomeModel {

    override fun fetchMemberMenu(baseCallback: ResponseCallback<MemberMenuInfo>) {
        // menuLocationId is fixed at 4; any cached menu reaches the callback before the network
        // result.
        OkGo.post<MemberMenuInfo>(UserApi.HomeMenuUrl)
            .tag(tag)
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .cacheKey("MemberMenu")
            .params("menuLocationId", 4)
            .execute(MemberMenuCallback(baseCallback, MemberMenuInfo::class.java, baseCallback))
    }

    override fun fetchMemberInfo(refresh: Boolean, callback: ResponseCallback<MemberInfo>) {
        // The indicator is shown only on a refresh, before the request starts, so the dismissal
        // from MemberInfoCallback always comes after it.
        if (refresh) showLoading(3)
        OkGo.post<MemberInfo>(UserApi.MemberInfoUrl)
            .tag(tag)
            .cacheKey("MemberInfo")
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .execute(MemberInfoCallback(this, refresh, callback, MemberInfo::class.java))
    }

    // 供回调关闭加载框
    fun finishLoading() {
        dismissLoading()
    }
}
