/*
 * Passes the award response to the presenter's view, if one exists. Success reports the task id
 * given at construction, while an error reports task id 0 together with the error.
 */
package com.cysarex.dorvotro_module_money.daytask.presenter

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.daytask.presenter.DayTaskPresenter

class AwardPresenterCallback(private val presenter: DayTaskPresenter, private val taskId: Int) : ResponseCallback<BaseInfo> {

    override fun onSuccess(info: BaseInfo?) {
        presenter.getView()?.onAward(taskId, info, null)
    }

    override fun onError(e: StatusError?) {
        presenter.getView()?.onAward(0, null, e)
    }
}
