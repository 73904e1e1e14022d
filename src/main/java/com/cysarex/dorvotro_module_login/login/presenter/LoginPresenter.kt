/*
 * Connects the login view to a LoginModelImpl through BasePresenter, and adds no behaviour beyond
 * creating that model.
 */
package com.cysarex.dorvotro_module_login.login.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import app.login.module.mvp.contract.LoginContract as ILoginContract
import app.login.module.mvp.model.LoginModelImpl

/**
 * 登录 Presenter
 */
class LoginPresenter(view: ILoginContract.View) : BasePresenter<ILoginContract.Model, ILoginContract.View>(view), ILoginContract.Presenter {


  override fun createModel(): ILoginContract.Model {
    return LoginModelImpl()
  }
}
