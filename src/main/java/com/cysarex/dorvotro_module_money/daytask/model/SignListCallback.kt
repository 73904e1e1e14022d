/*
 * Connects the sign-list request to the Rx emitter. A success pushes the response body through
 * onNext, and a failure pushes the response's exception through onError. Each override runs the
 * JsonCallback behaviour first, and a null response emits nothing.
 */
package com.cysarex.dorvotro_module_money.daytask.model

import app.http.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.cysarex.dorvotro_module_money.data.DayTaskSignList
import io.reactivex.ObservableEmitter

class SignListCallback(private val emitter: ObservableEmitter<DayTaskSignList>, c: Class<DayTaskSignList>) : JsonCallback<DayTaskSignList>(c) {

    override fun onSuccess(response: Response<DayTaskSignList>?) {
        super.onSuccess(response)
        response?.let {
            emitter.onNext(it.body())
        }
    }

    override fun onError(response: Response<DayTaskSignList>?) {
        super.onError(response)
        response?.let {
            emitter.onError(it.exception)
        }
    }
}
