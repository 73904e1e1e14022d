/*
 * Fetches VIP level data with one parameterless OkGo POST, tagged with the inherited tag.
 */
package app.mine.presenter

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import user.api.UserApi
import app.mine.contract.VipLvContract
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.VipLvInfo
import com.lzy.okgo.OkGo

internal class VipLvModelImpl : BasePresenter2(), VipLvContract.VipLvModel {

    override fun fetchVipLv(callback: ResponseCallback<VipLvInfo>) {
        // Unlike the contribution requests, no third argument is passed to DialogJsonCallback
        // here.
        OkGo.post<VipLvInfo>(UserApi.GrowGradeIndexUrl)
            .tag(tag)
            .execute(DialogJsonCallback(VipLvInfo::class.java, callback))
    }
}
