/*
 * Sends the cash-password requests as OkGo form POSTs. Each method only builds and fires one
 * request. The caller's callback is wrapped in a DialogJsonCallback that parses a BaseInfo, and
 * that callback receives the outcome. Every request carries the inherited tag, so OkGo can cancel
 * them together by that tag.
 */
package passwd.model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.BaseInfo
import user.api.UserApi
import com.app.mine.passwd.contract.ISettingCashPasswdContract as CashPasswdContract
import com.lzy.okgo.OkGo

class CashPasswdModel : BasePresenter2(), CashPasswdContract.Model {

    /**
     * A null type is sent as the text null, because Kotlin's toString on a null value returns that
     * string.
     */
    override fun fetchPasswd(phone: String?, type: Int?, callback: ResponseCallback<BaseInfo>) {
        // builds the request, tags it, adds the form params and sends it
        OkGo.post<BaseInfo>("http://api.example/user/sentMsg")
            .tag(tag)
            .params("mobile", phone)
            .params("key", type.toString())
            .execute(DialogJsonCallback(BaseInfo::class.java, callback, 1))
    }

    /**
     * 校验验证码
     */
    override fun resetPasswd(code: String, mobile: String, callback: ResponseCallback<BaseInfo>) {
        // The code and mobile are posted exactly as passed, with no trimming or format check in
        // this method.
        OkGo.post<BaseInfo>(UserApi.CheckCodeUrl)
            .tag(tag)
            .params("code", code)
            .params("mobile", mobile)
            .execute(DialogJsonCallback(BaseInfo::class.java, callback))
    }

    /**
     * 修改密码
     */
    override fun modifyPasswd(newPassword: String, affirmPassword: String, code: String, mobile: String, callback: ResponseCallback<BaseInfo>) {
        // Both password fields are posted as given, and no comparison between them happens in this
        // method.
        OkGo.post<BaseInfo>(UserApi.ResetDealPasswordUrl)
            .tag(tag)
            .params("newPassword", newPassword)
            .params("affirmPassword", affirmPassword)
            .params("code", code)
            .params("mobile", mobile)
            .execute(DialogJsonCallback(BaseInfo::class.java, callback))
    }

}
