/*
 * Sends the combined sign-list outcome to the view's onSignList. Success passes the list with a
 * null error, and failure passes a null list with the error. Nothing happens without a view.
 */
package com.cysarex.dorvotro_module_money.daytask.presenter

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.DayTaskSignList
import com.cysarex.dorvotro_module_money.daytask.presenter.DayTaskPresenter

class SignListPresenterCallback(private val presenter: DayTaskPresenter) : ResponseCallback<DayTaskSignList> {

    override fun onSuccess(signInfo: DayTaskSignList?) {
        presenter.getView()?.onSignList(signInfo, null)
    }

    override fun onError(status: StatusError?) {
        presenter.getView()?.onSignList(null, status)
    }
}
