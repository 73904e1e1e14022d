/*
 * On each subscription, sends a fresh Douyin-account POST with no parameters, tagged with the
 * model's tag. The result goes into the emitter through DouyinAccountCallback.
 */
package app.delivery.model

import com.cysarex.dorvotro_module_money.data.TaskDouyinAccountListInfo
import com.lzy.okgo.OkGo
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class DouyinAccountSource(val model: TaskDeliveryModel) : ObservableOnSubscribe<TaskDouyinAccountListInfo> {
    override fun subscribe(emitter: ObservableEmitter<TaskDouyinAccountListInfo>) {
        OkGo.post<TaskDouyinAccountListInfo>("http://api.example/applis/get_trill")
                .tag(model.tag)
                .execute(DouyinAccountCallback(emitter, TaskDouyinAccountListInfo::class.java))
    }
}
