package app.mine.presenter

import app.http.callback.ResponseCallback
import user.api.UserApi
import app.mine.contract.MineHomeContract
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_mine.info.MemberMenuInfo
import e.o.a.b.b_2
import e.o.a.c_2

internal class MineHomeModelImpl : BasePresenter2(), MineHomeContract.MineHomeModel {

    /**
     * Uses FIRST_CACHE_THEN_REQUEST, so resultCallback may see cached data before the network
     * result. menuLocationId is fixed at 4.
     */
    override fun fetchMemberMenu(baseCallback: ResponseCallback<MemberMenuInfo>) {
        c_2.f(UserApi.instance.homeMenuUrl)
            .a(tag)
            .a(b_2.FIRST_CACHE_THEN_REQUEST)
            .c("MemberMenu")
            .a("menuLocationId", 4)
            .a(MemberMenuCallback(baseCallback, MemberMenuInfo::class.java, baseCallback))
    }

    /**
     * The loading dialog is shown only on refresh. MemberInfoCallback still calls finishLoading on
     * every result.
     */
    override fun fetchMemberInfo(refresh: Boolean, callback: ResponseCallback<MemberInfo>) {
        if (refresh) showLoading(3)
        c_2.f(UserApi.instance.memberInfoUrl)
            .a(tag)
            .c("MemberInfo")
            .a(b_2.FIRST_CACHE_THEN_REQUEST)
            .a(MemberInfoCallback(this, refresh, callback, MemberInfo::class.java))
    }

    // 供回调关闭加载框
    fun finishLoading() {
        dismissLoading()
    }
}
