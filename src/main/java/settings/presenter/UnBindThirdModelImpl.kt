/*
 * Implements the unbind model with two OkGo POSTs: one asks for an SMS code, and the other unbinds
 * using that code. Both send their values as form parameters and are parsed into BaseInfo by
 * DialogJsonCallback.
 */
package settings.presenter

import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.BaseInfo
import user.api.UserApi
import com.cysarex.dorvotro_module_mine.settings.contract.IUnBindThirdContract

class UnBindThirdModelImpl : BasePresenter2(), IUnBindThirdContract.Model {

    /**
     * type is sent as a string under the key "key". Calling toString on a null Int yields "null",
     * so a null type is sent as that text.
     */
    override fun sendSmsCode(mobile: String?, type: Int?, callback: ResponseCallback<BaseInfo>) {
        OkGo.post<BaseInfo>("https://api.example/user/sentMsg").run {
            params("mobile",mobile).params("key",type.toString())
        }.tag(tag).execute(DialogJsonCallback(BaseInfo::class.java,callback))
    }

    /**
     * Here type is sent under "type". The tag is set on the request returned by run, not inside it
     * as in the other models.
     */
    override fun unbindThird(mobile:String?,type: Int?,code: String?, callback: ResponseCallback<BaseInfo>) {
        OkGo.post<BaseInfo>(UserApi.ThirdPartyUnbindUrl).run {
            params("mobile",mobile).params("type",type.toString()).params("code",code)
        }.tag(tag).execute(DialogJsonCallback(BaseInfo::class.java,callback))

    }
}
