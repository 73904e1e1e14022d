package com.cysarex.dorvotro_module_mine.settings.presenter

import app.mine.callback2.UnBindThirdBaseCallback
import app.mine.callback2.UnBindThirdResultCallback
import com.cysarex.dorvotro_module_mine.settings.contract.IUnBindThirdContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import settings.presenter.UnBindThirdModelImpl

/**
 * 解绑: sends the SMS code to the member's phone, then unbinds the account with it.
 */
class UnBindThirdPresenter(view: IUnBindThirdContract.View) :
    BasePresenter<IUnBindThirdContract.Model, IUnBindThirdContract.View>(view), IUnBindThirdContract.Presenter {

    override fun createModel(): IUnBindThirdContract.Model = UnBindThirdModelImpl()

    /** The view while attached, else null (the callbacks' target). */
    fun peekView(): IUnBindThirdContract.View? = view

    override fun unbindThird(mobile: String?, type: Int?, code: String?) {
        // code is the SMS code sent by sendSmsCode; null arguments pass through unchanged.
        model?.unbindThird(mobile, type, code, UnBindThirdBaseCallback(this))
    }

    override fun sendSmsCode(mobile: String?, type: Int?) {
        // type picks the account, as in UnBindThirdActivity.TYPE_WECHAT or TYPE_ALIPAY.
        model?.sendSmsCode(mobile, type, UnBindThirdResultCallback(this))
    }
}
