package module.mine.advice.model

import com.cysarex.dorvotro_module_mine.info.UpLoadFileInfo
import e.o.a.j.g_2
import g.a.E
import app.http.callback.JsonCallback

/**
 *  图片上传回调
 */
class UploadFileCallback(private val emitter: E<UpLoadFileInfo>, clazz: Class<UpLoadFileInfo>) : JsonCallback<UpLoadFileInfo>(clazz) {

    override fun a(response: g_2<UpLoadFileInfo>?) {
        super.a(response)
        // A failed upload becomes a stream error that carries the response text.
        emitter.a(Throwable(response?.c()))
    }

    override fun b(response: g_2<UpLoadFileInfo>?) {
        super.b(response)
        // This throws when the response is null.
        emitter.a(response!!.a())
    }
}
