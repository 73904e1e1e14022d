/*
 * Feeds a JSON menu response into an Rx emitter: the parsed body becomes the next item, and a
 * failure becomes an error carrying the response's exception.
 */
package app.money.task.model

import app.http.callback.JsonCallback
import com.lzy.okgo.model.Response
import com.cysarex.dorvotro_module_money.data.TaskHomeMenuInfo
import io.reactivex.ObservableEmitter

class HomeMenuCallback(
    private val emitter: ObservableEmitter<TaskHomeMenuInfo>,
    clazz: Class<TaskHomeMenuInfo>
) : JsonCallback<TaskHomeMenuInfo>(clazz) {
    override fun onSuccess(response: Response<TaskHomeMenuInfo>?) {
        // The base JsonCallback handling runs before the emitter is fed, and a null response emits
        // nothing.
        super.onSuccess(response)
        response?.let {
            emitter.onNext(response.body())
        }
    }

    override fun onError(response: Response<TaskHomeMenuInfo>?) {
        super.onError(response)
        response?.let {
            emitter.onError(response.exception)
        }
    }
}
