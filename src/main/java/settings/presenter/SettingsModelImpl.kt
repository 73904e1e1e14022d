/*
 * Implements the settings model with two tagged OkGo POSTs, one for logout and one for member
 * info. Each reply is parsed by a DialogJsonCallback typed to its result.
 */
package settings.presenter

import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.lib_res.data.MemberInfo
import user.api.UserApi
import com.cysarex.dorvotro_module_mine.settings.contract.ISettingsContract

class SettingsModelImpl : BasePresenter2(), ISettingsContract.Model {
    /**
     * Renames the contract's callback parameter to baseCallback, which Kotlin permits on an
     * override.
     */
    override fun logout(baseCallback: ResponseCallback<BaseInfo>) {
        OkGo.post<BaseInfo>(UserApi.OutLoginUrl).run {
            tag(this@SettingsModelImpl.tag)
        }.execute(DialogJsonCallback(BaseInfo::class.java, baseCallback))
    }

    /**
     * Passes 1 as an extra DialogJsonCallback argument, whereas logout passes none.
     */
    override fun fetchMemberInfo(callback: ResponseCallback<MemberInfo>) {
        OkGo.post<MemberInfo>(UserApi.MemberInfoUrl).run {
            tag(this@SettingsModelImpl.tag)
        }.execute(DialogJsonCallback(MemberInfo::class.java, callback, 1))
    }

}
