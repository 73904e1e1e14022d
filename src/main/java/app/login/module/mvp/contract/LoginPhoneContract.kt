/*
 * Defines the phone-login flow in three layers. The presenter takes user actions (third-party
 * login, code request, phone login, phone binding, invitation code). The model turns each action
 * into an HTTP request and answers through a ResponseCallback. The view receives the results.
 * Presenter methods mirror the model methods without the callback argument.
 */
package app.login.module.mvp.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_login.info.InvitedCodeInfo
import com.cysarex.dorvotro_module_login.info.LoginInfo
import com.cysarex.dorvotro_module_login.info.ThridLoginInfo

interface LoginPhoneContract {

    interface Model : ActivityPresenter {
        //第三方登录
        fun thridLogin(info: ThridLoginInfo?, baseCallback: ResponseCallback<LoginInfo>)

        fun thridBindPhone(mobile: String, token: String, code: String, type: Int, baseCallback: ResponseCallback<LoginInfo>)

        /**
         * An empty token means none: the implementation then sends neither the token parameter nor
         * the token header.
         */
        fun getCode(mobile: String?, key: Int?, token: String = "", callback: ResponseCallback<BaseInfo>)

        /**
         * A null invite is sent as an empty referral code.
         */
        fun loginPhone(mobile: String?, code: String?, invite: String?, area: String, callback: ResponseCallback<LoginInfo>)

        fun writeInvitedCode(code: String, baseCallback: ResponseCallback<InvitedCodeInfo>)
    }

    interface View : MvpView {

        fun onLogin(info: LoginInfo?)

        fun onThridtLogin(info: LoginInfo?, tag: Int, e: StatusError?)

        fun onWechatBind(info: LoginInfo?, e: StatusError?)

        fun onGetCode(info: BaseInfo?)

        fun onInvitedCallback(info: InvitedCodeInfo?, e: StatusError?)

        /**
         * A first login (type 0): the invitation code is asked for next.
         */
        fun onWriteInvited()
    }

    interface Presenter : LifecyclePresenter<View> {

        fun thridLogin(info: ThridLoginInfo?)

        fun thridBindPhone(mobile: String, token: String, code: String, type: Int)

        /**
         * The default token matches the model's, so callers that have no token can leave it out.
         */
        fun getCode(mobile: String?, key: Int?, token: String = "")

        fun loginPhone(mobile: String?, code: String?, invite: String?, area: String)

        fun writeInvitedCode(code: String)

    }

}
