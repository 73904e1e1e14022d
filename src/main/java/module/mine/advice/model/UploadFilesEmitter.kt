package module.mine.advice.model

import android.text.TextUtils
import com.cysarex.dorvotro_module_mine.info.UpLoadFileInfo
import e.o.a.c_2
import g.a.E
import g.a.F
import app.widget.image.ImageCompressor

/**
 * 上传文件成功 获取上传文件列表
 */
class UploadFilesEmitter(private val model: AdviceModel, private val files: List<String>) : F<UpLoadFileInfo> {

    override fun a(emitter: E<UpLoadFileInfo>) {
        val request = c_2.f<UpLoadFileInfo>("http://shop.example/user/upload_save").a(model.tag)
        // This tracks whether any non-empty path was added to the request.
        var isNotEmpty = false;
        for (file in files) {
            if (!TextUtils.isEmpty(file)) {
                isNotEmpty = true
                request.a("files", ImageCompressor.compress(file))
            }
        }
        if (isNotEmpty) {
            request.a(UploadFileCallback(emitter, UpLoadFileInfo::class.java))
        } else {
            // When every path is empty, nothing is uploaded and an empty result is emitted so that
            // the zip still fires.
            emitter.a(UpLoadFileInfo("", emptyList(), 0))
        }
    }

}
