/*
 * Implements the phone-login model by posting form requests with OkGo. Each parsed response goes
 * to the caller's ResponseCallback through a DialogJsonCallback typed to the expected result
 * class. Third-party login picks its endpoint and fields from the info's type, while the other
 * methods map their arguments straight to form parameters. The methods only build and start
 * requests, so results reach the caller solely through the callback.
 */
package app.login.module.mvp.model

import android.text.TextUtils
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.login.module.api.ApiUrls
import app.login.module.mvp.contract.LoginPhoneContract
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_login.info.InvitedCodeInfo
import com.cysarex.dorvotro_module_login.info.LoginInfo
import com.cysarex.dorvotro_module_login.info.ThridLoginInfo
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest

class LoginPhoneModelImpl : BasePresenter2(), LoginPhoneContract.Model {

    override fun thridLogin(info: ThridLoginInfo?, baseCallback: ResponseCallback<LoginInfo>) {
        // This stays null unless one of the type branches below builds a request.
        var request: PostRequest<LoginInfo>? = null
        // With null info nothing is sent and the callback is never called.
        if (info == null) return
        // 0: 微信, 1: 抖音
        when (info.type) {
            0 -> {
                // A missing wxDataInfo also returns early without a callback.
                val wxInfo = info.wxDataInfo ?: return
                request = OkGo.post<LoginInfo>(ApiUrls.WX_LOGIN_URL)
                    .tag(tag)
                    .params("area", info.area)
                    .params("openId", wxInfo.openId)
                    .params("unionid", wxInfo.unionid)
                    .params("nickname", wxInfo.wechatName)
                    .params("headImgUrl", wxInfo.wechatHead)
            }
            1 -> {
                val area = info.area
                // The Douyin branch sends only the authorization result as "code" plus the area;
                // with no douyinDataInfo it returns early.
                val douyinInfo = info.douyinDataInfo ?: return
                request = OkGo.post<LoginInfo>(ApiUrls.getDouyinLoginUrl())
                    .params("code", douyinInfo.result)
                    .params("area", area)
            }
        }
        // Any type other than 0 or 1 leaves request null, so nothing is sent and the callback
        // never fires.
        if (request == null) return
        request.execute(DialogJsonCallback(LoginInfo::class.java, baseCallback))
    }

    override fun getCode(
        mobile: String?,
        key: Int?,
        token: String,
        callback: ResponseCallback<BaseInfo>
    ) {
        val request = OkGo.post<BaseInfo>("https://server.example/user/sentMsg")
            .tag(tag)
            .params("mobile", mobile)
            .params("key", key.toString())
        // The token goes into both a parameter and a header only when it is non-empty; inside this
        // branch the inner checks therefore always yield token itself.
        if (!TextUtils.isEmpty(token)) request.params(
            "token",
            if (TextUtils.isEmpty(token)) "" else token
        )
            .headers("token", if (TextUtils.isEmpty(token)) "" else token)
        request.execute(DialogJsonCallback(BaseInfo::class.java, callback, 1))
    }

    override fun loginPhone(
        mobile: String?,
        code: String?,
        invite: String?,
        area: String,
        callback: ResponseCallback<LoginInfo>
    ) {
        OkGo.post<LoginInfo>(ApiUrls.MEMBER_LOGIN_URL)
            .tag(tag)
            .params("mobile", mobile)
            .params("code", code)
            .params("referralCode", invite ?: "")
            .params("area", area)
            .execute(
                DialogJsonCallback(
                    LoginInfo::class.java,
                    callback,
                    1
                )
            )
    }

    override fun writeInvitedCode(code: String, baseCallback: ResponseCallback<InvitedCodeInfo>) {
        // Sends only the code as referralCode; the session is left to the request defaults.
        OkGo.post<InvitedCodeInfo>(ApiUrls.getInviteCodeUrl())
            .tag(tag)
            .params("referralCode", code)
            .execute(DialogJsonCallback(InvitedCodeInfo::class.java, baseCallback))
    }

    override fun thridBindPhone(
        mobile: String,
        token: String,
        code: String,
        type: Int,
        baseCallback: ResponseCallback<LoginInfo>
    ) {
        // The token is sent both as a form parameter and as a header, and type is passed through
        // unchanged.
        OkGo.post<LoginInfo>(ApiUrls.YZ_BINDING_MOBILE_URL)
            .tag(tag)
            .params("mobile", mobile)
            .params("token", token)
            .params("code", code)
            .headers("token", token)
            .params("type", type)
            .execute(DialogJsonCallback(LoginInfo::class.java, baseCallback))
    }

}
