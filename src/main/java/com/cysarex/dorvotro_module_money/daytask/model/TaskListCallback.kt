/*
 * Connects the task-list request to the Rx emitter. onSuccess emits the body, and onError emits
 * the response's exception. JsonCallback's own handling runs before each emission, and nothing is
 * emitted when the response is null.
 */
package com.cysarex.dorvotro_module_money.daytask.model

import app.http.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.cysarex.dorvotro_module_money.data.DayTaskListInfo
import io.reactivex.ObservableEmitter

class TaskListCallback(private val emitter: ObservableEmitter<DayTaskListInfo>, c: Class<DayTaskListInfo>) : JsonCallback<DayTaskListInfo>(c) {

    override fun onSuccess(response: Response<DayTaskListInfo>?) {
        super.onSuccess(response)
        response?.let {
            emitter.onNext(it.body())
        }
    }

    override fun onError(response: Response<DayTaskListInfo>?) {
        super.onError(response)
        response?.let {
            emitter.onError(it.exception)
        }
    }
}
