/*
 * Chains the inherited tag, the string MineIndexInfo and b_2.FIRST_CACHE_THEN_REQUEST onto a call
 * built from UserApi.instance.newMemberInfoUrl, ending with a MineIndexCallback that carries the
 * refresh flag.
 */
package app.mine.presenter

import app.http.callback.ResponseCallback
import user.api.UserApi
import app.mine.contract.MineIndexContract
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.MineIndexInfo
import e.o.a.b.b_2
import e.o.a.c_2

internal class MineIndexModelImpl : BasePresenter2(), MineIndexContract.MineIndexModel {

    override fun fetchMineIndex(refresh: Boolean, callback: ResponseCallback<MineIndexInfo>) {
        c_2.f(UserApi.instance.newMemberInfoUrl)
            .a(tag)
            .c("MineIndexInfo")
            .a(b_2.FIRST_CACHE_THEN_REQUEST)
            .a(MineIndexCallback(refresh, callback, MineIndexInfo::class.java))
    }
}
