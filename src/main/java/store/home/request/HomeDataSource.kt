package store.home.request

import android.text.TextUtils
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_store.data.HomePopupWindowInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import e.o.a.HttpRequest
import e.o.a.b.CacheMode
import e.o.a.f.CacheManager
import kotlin.jvm.internal.Ref
import store.api.StoreApi
import store.home.contract.StoreHomeContract

class HomeDataSource : BasePresenter2(), StoreHomeContract.View {

    override fun getMemberInfo(notifyOnSuccess: Boolean, callback: ResponseCallback<MemberInfo>) {
        // Cached data is delivered first and then the network result, so the callback can fire
        // twice.
        HttpRequest.get<MemberInfo>(StoreApi.getMemberInfoUrl())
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
        HttpRequest.get<HomePopupWindowInfo>(StoreApi.getHomePopupUrl())
            .tag(tag)
            .run {
                // The value 8 sends the request with no type parameter at all.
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
        // Wrapped in a Ref so the callback sees the same holder that was filled here.
        var cacheKey = Ref.ObjectRef<Any?>()
        // Uses the same name as the cacheKey below, so both refer to one cache entry.
        cacheKey.element = CacheManager.getInstance().generateKey("StoreHomeInfo")
        HttpRequest.get<StoreHomeInfo>(StoreApi.getUnionIndexUrl())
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
     * Does nothing, so the callback is never invoked.
     */
    override fun refreshStoreHomeInfo(baseCallback: ResponseCallback<StoreHomeInfo>) {

    }
}
