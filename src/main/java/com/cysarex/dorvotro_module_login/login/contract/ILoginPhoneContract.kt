/*
 * Declares the view, presenter and model interfaces for phone login, verification codes, WeChat
 * login with phone binding, and invite codes. Each presenter method has a model counterpart with
 * the same parameters plus a BaseCallback. The callback's type matches the bean that View2
 * receives. Phone login splits its result into success and failure methods. WeChat login has its
 * own failure method and a no-argument bind-required signal.
 */
package com.cysarex.dorvotro_module_login.login.contract

import app.http.callback.ResponseCallback as BaseCallback
import com.cysarex.lib_http.data.StatusError
import app.mvp.presenter.ActivityPresenter as IModel
import com.cysarex.lib_mvp.presenter.IPresenter
import app.mvp.fragment.BaseView as ICommonView
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_login.info.InvitedCodeInfo
import com.cysarex.dorvotro_module_login.info.LoginInfo

interface ILoginPhoneContract {
    interface View2 : ICommonView {
        fun onGetCodeSuccess(bean: BaseInfo?);

        fun onLoginSuccess(bean: LoginInfo?);

        /**
         * Failure receives both a nullable LoginInfo and a StatusError, while onLoginSuccess
         * receives only the bean.
         */
        fun onLoginFailure(bean: LoginInfo?,error: StatusError?);

        fun onWechatLoginFailure( bean:LoginInfo?, error: StatusError?);

        fun onWechatBindRequired();

        fun onWriteInvitedCodeResult( bean: InvitedCodeInfo?, error: StatusError?);
    }

    interface Presenter : IPresenter<View2> {
        fun getCode(mobile: String?, key: Int?,token: String = "");

        fun loginPhone(mobile: String?, code: String?, invite: String?, area: String);

        fun wechatLogin( openId: String,  name: String,  head: String);

        /**
         * The model version adds a LoginInfo callback, the same type that wechatLogin uses.
         */
        fun wechatBindPhone(mobile: String, token: String);

        fun writeInvitedCode(code: String);
    }

    interface Model : IModel {
        fun getCode(mobile: String?, key: Int?,token: String = "", callback: BaseCallback<BaseInfo>);

        fun loginPhone(mobile: String?, code: String?, invite: String?, area: String, callback: BaseCallback<LoginInfo>);

        fun wechatLogin( openId: String,  name: String,  head: String, baseCallback: BaseCallback<LoginInfo>);

        fun wechatBindPhone(mobile: String, token: String, baseCallback: BaseCallback<LoginInfo>);

        fun writeInvitedCode(code: String, baseCallback: BaseCallback<InvitedCodeInfo>);
    }
}
