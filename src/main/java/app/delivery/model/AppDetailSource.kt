package app.delivery.model

import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import g.a.E
import g.a.F

class AppDetailSource(val model: TaskDeliveryModel, val appId: Int) : F<TaskAppDetailInfo> {
    override fun a(emitter: E<TaskAppDetailInfo>) {
        // Only loads the detail; the Douyin accounts are fetched by a separate source and combined
        // later.
        e.o.a.c_2.f<TaskAppDetailInfo>("http://api.example/applis/application_details")
                .a(model.tag)
                .a("aId", appId)
                .a(AppDetailJsonCallback(emitter, TaskAppDetailInfo::class.java))
    }
}
