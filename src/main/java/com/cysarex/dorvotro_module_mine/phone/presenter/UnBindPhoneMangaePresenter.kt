package com.cysarex.dorvotro_module_mine.phone.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import unbind.phone.callback.CheckCodeCallback
import unbind.phone.callback.SendCodeCallback
import unbind.phone.callback.VerifyCodeCallback
import unbind.phone.contract.UnBindPhoneContract
import unbind.phone.model.UnBindPhoneModel

/**
 * 更换手机号: the new phone is checked, a code is sent to it, and the code binds it.
 */
class UnBindPhoneMangaePresenter(view: UnBindPhoneContract.View2) :
    BasePresenter<UnBindPhoneContract.Model, UnBindPhoneContract.View2>(view), UnBindPhoneContract.Presenter {

    override fun createModel(): UnBindPhoneContract.Model = UnBindPhoneModel()

    override fun submitPhone(mobile: String) {
        // CheckCodeCallback reports whether the server accepts the new phone.
        model?.sendUnbindCode(mobile, CheckCodeCallback(this))
    }

    override fun requestCode(mobile: String?, key: Int?) {
        // Step 1 passes key 2 for this code request.
        model?.sendCode(mobile, key, SendCodeCallback(this))
    }

    override fun verifyCode(mobile: String, code: String) {
        // VerifyCodeCallback reports the reply to the view.
        model?.verifyCode(mobile, code, VerifyCodeCallback(this))
    }

    companion object {
        /** The presenter's view while attached, else null (the callbacks' target). */
        fun getView(presenter: UnBindPhoneMangaePresenter): UnBindPhoneContract.View2? = presenter.view
    }
}
