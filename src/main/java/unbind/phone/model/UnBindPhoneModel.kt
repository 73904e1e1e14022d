/*
 * Issues the unbind-phone network calls as OkGo POSTs, each tagged with getTag(). Each is executed
 * through a DialogJsonCallback that gets BaseInfo::class.java and the caller's callback. Results
 * therefore reach the caller asynchronously through that callback, not as return values.
 */
package unbind.phone.model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2 as BaseModel
import com.lzy.okgo.OkGo
import com.cysarex.lib_res.data.BaseInfo
import unbind.phone.contract.UnBindPhoneContract
import user.api.UserApi

class UnBindPhoneModel : BaseModel(), UnBindPhoneContract.Model {

    override fun sendCode(mobile: String?, key: Int?, callback: ResponseCallback<BaseInfo>) {
        // A null key is sent as the text "null", because Kotlin's toString on a null Int? returns
        // that string.
        OkGo
            .post<BaseInfo>("http://app.example/user/sentMsg")
            .params("mobile", mobile)
            .params("key", key.toString())
            .tag(getTag())
            .execute(DialogJsonCallback(BaseInfo::class.java,callback))
    }

    override fun verifyCode(mobile: String, code: String, callback: ResponseCallback<BaseInfo>) {
        // Sends the mobile together with the entered code to the change-mobile endpoint.
        OkGo
            .post<BaseInfo>(UserApi.ChangeMobileUrl)
            .params("mobile", mobile)
            .params("code", code)
            .tag(getTag())
            .execute(DialogJsonCallback(BaseInfo::class.java,callback))
    }

    /**
     * Posts only the (new) mobile number to the check-mobile endpoint, with no code or key.
     */
    override fun sendUnbindCode(mobile: String, callback: ResponseCallback<BaseInfo>) {
        OkGo
            .post<BaseInfo>(UserApi.CheckMobileUrl)
            .params("mobile", mobile)
            .tag(getTag())
            .execute(DialogJsonCallback(BaseInfo::class.java,callback))
    }
}
