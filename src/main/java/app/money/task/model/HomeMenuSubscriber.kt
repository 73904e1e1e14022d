/*
 * Posts the menu list request when subscribed, tagged with the model's tag, and routes the parsed
 * reply into the subscriber's emitter through HomeMenuCallback.
 */
package app.money.task.model

import com.lzy.okgo.OkGo
import com.cysarex.dorvotro_module_money.data.TaskHomeMenuInfo
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class HomeMenuSubscriber constructor(private val model: MoneyTaskHomeModel) : ObservableOnSubscribe<TaskHomeMenuInfo> {
    override fun subscribe(emitter: ObservableEmitter<TaskHomeMenuInfo>) {
        OkGo.post<TaskHomeMenuInfo>("https://api.example/applis/make_money_menu_list")
            .tag(model.tag)
            .execute(HomeMenuCallback(emitter, TaskHomeMenuInfo::class.java))
    }
}
