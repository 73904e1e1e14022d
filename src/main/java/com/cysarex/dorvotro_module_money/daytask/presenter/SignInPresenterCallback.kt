/*
 * Sends the sign-in outcome to the view's onSignIn. Success passes the info with a null error, and
 * failure passes a null info with the error. Nothing happens without a view.
 */
package com.cysarex.dorvotro_module_money.daytask.presenter

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.DayTaskSignInfo
import com.cysarex.dorvotro_module_money.daytask.presenter.DayTaskPresenter

class SignInPresenterCallback(private val presenter: DayTaskPresenter) : ResponseCallback<DayTaskSignInfo> {

    override fun onSuccess(signInfo: DayTaskSignInfo?) {
        presenter.getView()?.onSignIn(signInfo, null)
    }

    override fun onError(status: StatusError?) {
        presenter.getView()?.onSignIn(null, status)
    }
}
