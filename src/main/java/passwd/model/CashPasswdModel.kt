package passwd.model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.BaseInfo
import user.api.UserApi
import mine.passwd.contract.CashPasswdContract
import e.o.a.c_2

class CashPasswdModel : BasePresenter2(), CashPasswdContract.PasswdModel {

    /**
     * Sends the phone number and type as form fields; a null type is sent as the text "null"
     * because toString is called on the nullable value.
     */
    override fun fetchPasswd(phone: String?, type: Int?, callback: ResponseCallback<BaseInfo>) {
        // builds the request, tags it, adds the form params and sends it
        c_2.f<BaseInfo>("http://api.example/user/sentMsg")
            .a(tag)
            .a("mobile", phone)
            .a("key", type.toString())
            .a(DialogJsonCallback(BaseInfo::class.java, callback, 1))
    }

    /**
     * 校验验证码
     */
    override fun resetPasswd(code: String, mobile: String, callback: ResponseCallback<BaseInfo>) {
        // Sends the entered code with the mobile number so the server can check it before a new
        // password is accepted.
        c_2.f<BaseInfo>(UserApi.instance.checkCodeUrl)
            .a(tag)
            .a("code", code)
            .a("mobile", mobile)
            .a(DialogJsonCallback(BaseInfo::class.java, callback))
    }

    /**
     * 修改密码
     */
    override fun modifyPasswd(newPassword: String, affirmPassword: String, code: String, mobile: String, callback: ResponseCallback<BaseInfo>) {
        // Both password fields are sent as given; this method does not compare them, so any match
        // check is left to the caller or the server.
        c_2.f<BaseInfo>(UserApi.instance.resetDealPasswordUrl)
            .a(tag)
            .a("newPassword", newPassword)
            .a("affirmPassword", affirmPassword)
            .a("code", code)
            .a("mobile", mobile)
            .a(DialogJsonCallback(BaseInfo::class.java, callback))
    }

}
