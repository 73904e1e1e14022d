package app.delivery.model

import app.http.callback.JsonCallback
import com.cysarex.dorvotro_module_money.data.TaskDouyinAccountListInfo
import e.o.a.j.g_2
import g.a.E

class DouyinAccountCallback(val emitter: E<TaskDouyinAccountListInfo>, c: Class<TaskDouyinAccountListInfo>) : JsonCallback<TaskDouyinAccountListInfo>(c) {

    override fun a(response: g_2<TaskDouyinAccountListInfo>?) {
        super.a(response)
        // A failure ends the stream, so the combined detail request fails too.
        emitter.a(Throwable(response?.c()))
    }

    override fun b(response: g_2<TaskDouyinAccountListInfo>?) {
        super.b(response)
        // A null account list throws instead of emitting.
        emitter.a(response?.a()!!)
    }
}
