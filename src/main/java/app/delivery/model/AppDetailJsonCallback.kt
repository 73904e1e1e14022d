package app.delivery.model

import app.http.callback.JsonCallback
import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import e.o.a.j.g_2
import g.a.E

class AppDetailJsonCallback(val emitter: E<TaskAppDetailInfo>, c: Class<TaskAppDetailInfo>) : JsonCallback<TaskAppDetailInfo>(c) {

    override fun a(response: g_2<TaskAppDetailInfo>?) {
        super.a(response)
        // A failed request becomes a stream error carrying the response's message.
        emitter.a(Throwable(response?.c()))
    }

    override fun b(response: g_2<TaskAppDetailInfo>?) {
        super.b(response)
        // A null body throws here instead of emitting.
        emitter.a(response?.a()!!)
    }
}
