package com.cysarex.dorvotro_module_mine.settings.presenter

import app.mine.callback2.SettingsBaseCallback
import app.mine.callback2.SettingsMemberCallback
import com.cysarex.dorvotro_module_mine.settings.contract.ISettingsContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import settings.presenter.SettingsModelImpl

/**
 * 设置: the member's info and logout.
 */
class SettingsPresenter(view: ISettingsContract.View) :
    BasePresenter<ISettingsContract.Model, ISettingsContract.View>(view), ISettingsContract.Presenter {

    override fun createModel(): ISettingsContract.Model = SettingsModelImpl()

    /** The view while attached, else null (the callbacks' target). */
    fun peekView(): ISettingsContract.View? = view

    override fun requestMemberInfo() {
        // With no model no request is sent and no answer arrives.
        model?.fetchMemberInfo(SettingsMemberCallback(this))
    }

    override fun requestLogout() {
        // Nothing is cleared here; SettingsActivity.showResult clears the session once an answer
        // arrives.
        model?.logout(SettingsBaseCallback(this))
    }
}
