/*
 * An empty model for the login contract; any behaviour it has comes from BasePresenter2.
 */
package app.login.module.mvp.model

import app.login.module.mvp.contract.LoginContract
import app.mvp.presenter.BasePresenter2

class LoginModelImpl : BasePresenter2(),LoginContract.Model {


}
