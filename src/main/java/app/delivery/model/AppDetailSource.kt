/*
 * Starts the app-details POST only when the observable is subscribed. It sends appId as the aId
 * parameter and carries the model's OkGo tag like the model's other requests, and the response
 * reaches the emitter through AppDetailJsonCallback.
 */
package app.delivery.model

import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import com.lzy.okgo.OkGo
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class AppDetailSource(val model: TaskDeliveryModel, val appId: Int) : ObservableOnSubscribe<TaskAppDetailInfo> {
    override fun subscribe(emitter: ObservableEmitter<TaskAppDetailInfo>) {
        OkGo.post<TaskAppDetailInfo>("http://api.example/applis/application_details")
                .tag(model.tag)
                .params("aId", appId)
                .execute(AppDetailJsonCallback(emitter, TaskAppDetailInfo::class.java))
    }
}
