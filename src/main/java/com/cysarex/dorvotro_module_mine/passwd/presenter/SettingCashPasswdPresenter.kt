package com.cysarex.dorvotro_module_mine.passwd.presenter

import com.app.mine.passwd.contract.ISettingCashPasswdContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import passwd.callback.ResetCashPasswdCallback
import passwd.callback.SetCashPasswdCallback
import passwd.callback.VerifyCashPasswdCallback
import passwd.model.CashPasswdModel

/**
 * Cash password: sends the SMS code, checks it, then sets the new password with it; the callbacks
 * hand each reply to the view.
 */
class SettingCashPasswdPresenter(view: ISettingCashPasswdContract.View) :
    BasePresenter<ISettingCashPasswdContract.Model, ISettingCashPasswdContract.View>(view),
    ISettingCashPasswdContract.Presenter {

    override fun createModel(): ISettingCashPasswdContract.Model = CashPasswdModel()

    /**
     * Asks for the SMS code, with type going along as its key, just as the route extra supplied
     * it.
     */
    override fun savePasswd(mobile: String?, type: Int?) {
        model?.fetchPasswd(mobile, type, SetCashPasswdCallback(this))
    }

    /**
     * Step 1 passes the typed code and the member's phone.
     */
    override fun verifyPasswd(smsCode: String, mobile: String) {
        model?.resetPasswd(smsCode, mobile, VerifyCashPasswdCallback(this))
    }

    /** oldPasswd and newPasswd are the new password and its repetition, as the model sends them. */
    override fun updatePasswd(oldPasswd: String, newPasswd: String, smsCode: String, mobile: String) {
        model?.modifyPasswd(oldPasswd, newPasswd, smsCode, mobile, ResetCashPasswdCallback(this))
    }
}
