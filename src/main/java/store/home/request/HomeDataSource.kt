/*
 * Sends the store home's network requests through OkGo. Each request is tagged with the inherited
 * tag and handed to a callback wrapper that forwards results to the caller's ResponseCallback.
 * Member info and home info are cached under fixed keys with FIRST_CACHE_THEN_REQUEST, so a cached
 * copy can be delivered before the network answer arrives. The popup request sets no cache key or
 * cache mode.
 */
package store.home.request

import android.text.TextUtils
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_store.data.HomePopupWindowInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.db.CacheManager
import kotlin.jvm.internal.Ref
import store.api.StoreApi
import app.store.home.contract.StoreHomeContract

class HomeDataSource : BasePresenter2(), StoreHomeContract.HomeModel {

    /**
     * The caller's callback is passed twice, once as the result target and once to the
     * JsonCallback base.
     */
    override fun getMemberInfo(notifyOnSuccess: Boolean, callback: ResponseCallback<MemberInfo>) {
        OkGo.get<MemberInfo>(StoreApi.memberInfoUrl)
            .tag(tag)
            .cacheKey("MemberInfo")
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .execute(
                MemberInfoCallback(
                    notifyOnSuccess,
                    callback, MemberInfo::class.java, callback
                )
            )
    }

    override fun getHomePopup(type: Int, callback: ResponseCallback<HomePopupWindowInfo>) {
        OkGo.get<HomePopupWindowInfo>(StoreApi.homePopupUrl)
            .tag(tag)
            .run {
                // Type 8 sends the request without a type parameter; any other value is added as
                // the type query parameter.
                if (type != 8) {
                    params("type", type)
                }
                execute(HomePopupWindowInfoCallback(callback, HomePopupWindowInfo::class.java, callback))
            }
    }

    override fun getStoreHomeInfo(
        notifyOnSuccess: Boolean,
        baseCallback: ResponseCallback<StoreHomeInfo>
    ) {
        // Held in a Ref so the callback receives the same holder that was filled here.
        var cacheKey = Ref.ObjectRef<Any?>()
        // The cached entry under the cacheKey below, or null: the loading dialog shows only when
        // there is no cached home yet.
        cacheKey.element = CacheManager.getInstance().get("StoreHomeInfo")
        // The last two callback arguments are showDialog, true when the cached entry is null or
        // prints as empty text, and dialog style 3.
        OkGo.get<StoreHomeInfo>(StoreApi.unionIndexUrl)
            .tag(tag)
            .cacheKey("StoreHomeInfo")
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .execute(
                StoreHomeInfoCallback(
                    notifyOnSuccess,
                    baseCallback,
                    cacheKey,
                    StoreHomeInfo::class.java,
                    TextUtils.isEmpty(cacheKey.element?.toString()),
                    3
                )
            )
    }

    /**
     * Empty body: it sends no request and never invokes baseCallback.
     */
    override fun refreshStoreHomeInfo(baseCallback: ResponseCallback<StoreHomeInfo>) {

    }
}
