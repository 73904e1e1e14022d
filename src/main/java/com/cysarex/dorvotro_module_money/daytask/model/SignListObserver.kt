/*
 * Receives the merged sign list on the main thread and passes it to the callback. It sets loading
 * state 3 on subscription and hides loading after a value, an error or completion.
 */
package com.cysarex.dorvotro_module_money.daytask.model

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.DayTaskSignList
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SignListObserver(private val model: DayTaskModel, private val callback: ResponseCallback<in DayTaskSignList>) : Observer<DayTaskSignList> {
    override fun onSubscribe(d: Disposable) {
        DayTaskModel.setLoadState(model, 3)
    }

    override fun onNext(result: DayTaskSignList) {
        callback.onSuccess(result)
        DayTaskModel.hideLoading(model)
    }

    override fun onError(e: Throwable) {
        // The Rx throwable is wrapped in StatusError, the type that ResponseCallback errors use.
        callback.onError(StatusError(e))
        DayTaskModel.hideLoading(model)
    }


    override fun onComplete() {
        DayTaskModel.hideLoading(model)
    }
}
