/*
 * Handles phone login, verification codes, third-party login, phone binding and invite codes by
 * passing each view request to the model from createModel, together with a callback object built
 * around this presenter. onLoginSuccess takes a login result, saves the token, announces the login
 * state and starts a background save of member info. It then sends the view either to invite-code
 * entry or to the logged-in screen. The job from that save is kept so that detachView can cancel
 * it.
 */
package com.cysarex.dorvotro_module_login.login.presenter

import app.session.UserSession
import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.lib_res.event.LoginStateEvent
import com.cysarex.dorvotro_module_login.info.LoginInfo
import com.cysarex.dorvotro_module_login.info.ThridLoginInfo
import app.login.module.mvp.contract.LoginPhoneContract as ILoginPhoneContract
import app.login.module.mvp.model.LoginPhoneModelImpl
import app.login.presenter.callback.GetCodeCallback
import app.login.presenter.callback.LoginPhoneLoginCallback
import app.login.presenter.callback.ThridBindPhoneCallback
import app.login.presenter.callback.ThridLoginCallback
import app.login.presenter.callback.WriteInvitedCodeCallback
import app.login.presenter.callback.saveMemberInfo as SaveMemberInfoCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 *  手机号登录、绑定手机号
 *
 */
class LoginPhonePresenter(view: ILoginPhoneContract.View) : BasePresenter<ILoginPhoneContract.Model, ILoginPhoneContract.View>(view), ILoginPhoneContract.Presenter {

    /**
     * Holds only the latest member-info save, because each login overwrites it.
     */
    var job: Job? = null

    override fun createModel(): ILoginPhoneContract.Model {
        return LoginPhoneModelImpl()
    }

    override fun getCode(mobile: String?, key: Int?, token: String) {
        // If model is null, the request is dropped and no callback is made; the other request
        // methods do the same.
        model?.getCode(mobile, key, token, GetCodeCallback(this))
    }

    override fun thridLogin(thridLoginInfo: ThridLoginInfo?) {
        model?.thridLogin(thridLoginInfo, ThridLoginCallback(this, thridLoginInfo))
    }

    override fun loginPhone(mobile: String?, code: String?, invite: String?, area: String) {
        model?.loginPhone(mobile, code, invite, area, LoginPhoneLoginCallback(this))
    }

    override fun thridBindPhone(mobile: String, token: String, code: String, type: Int) {
        model?.thridBindPhone(mobile, token, code, type, ThridBindPhoneCallback(this))
    }

    override fun writeInvitedCode(code: String) {
        model?.writeInvitedCode(code, WriteInvitedCodeCallback(this))
    }

    override fun detachView() {
        super.detachView()
        // Runs after super.detachView, and has no effect on a save that has already finished.
        job?.cancel()
    }

    fun onLoginSuccess(t: LoginInfo?) {
        // A missing result returns here without touching the session or the view.
        if (t == null || t.result == null)
            return
        saveMemberInfo(t)
        // Saving runs first on both branches, so the token is set before the view reacts; type 0
        // leads to invite-code entry.
        if (t.result.type == 0) {
            view?.onWriteInvited()
        } else {
            view?.onLogin(t)
        }
    }

    private fun saveMemberInfo(info: LoginInfo?) {
        val token = info?.result?.token
        UserSession.setToken(token)
        // This is posted before the coroutine runs, so subscribers can see state 1 before the
        // member info is stored.
        EventBus.getDefault().post(LoginStateEvent(1))
        // A GlobalScope launch is not tied to this presenter, so only the stored job lets
        // detachView stop it.
        job = GlobalScope.launch {
            SaveMemberInfoCoroutine(info)
        }
    }
}
