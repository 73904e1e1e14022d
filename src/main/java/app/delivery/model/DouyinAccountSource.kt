package app.delivery.model

import com.cysarex.dorvotro_module_money.data.TaskDouyinAccountListInfo
import g.a.E
import g.a.F

class DouyinAccountSource(val model: TaskDeliveryModel) : F<TaskDouyinAccountListInfo> {
    override fun a(emitter: E<TaskDouyinAccountListInfo>) {
        // Request is tagged with the model's tag.
        e.o.a.c_2.f<TaskDouyinAccountListInfo>("http://api.example/applis/get_trill")
                .a(model.tag)
                .a(DouyinAccountCallback(emitter, TaskDouyinAccountListInfo::class.java))
    }
}
