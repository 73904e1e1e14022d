/*
 * Uploads the non-empty file paths in one POST and emits the server's UpLoadFileInfo. With nothing
 * to upload, it emits an empty info instead.
 */
package module.mine.advice.model

import android.text.TextUtils
import com.cysarex.dorvotro_module_mine.info.UpLoadFileInfo
import com.lzy.okgo.OkGo
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.widget.image.ImageCompressor

/**
 * 上传文件成功 获取上传文件列表
 */
class UploadFilesEmitter(private val model: AdviceModel, private val files: List<String>) : ObservableOnSubscribe<UpLoadFileInfo> {

    override fun subscribe(emitter: ObservableEmitter<UpLoadFileInfo>) {
        val request = OkGo.post<UpLoadFileInfo>("http://shop.example/user/upload_save").tag(model.tag)
        // This flag records whether any path was added, so a list with only empty strings sends no
        // request.
        var isNotEmpty = false;
        for (file in files) {
            if (!TextUtils.isEmpty(file)) {
                isNotEmpty = true
                // Each file is compressed before being added, and all of them share the files key.
                request.params("files", ImageCompressor.compress(file))
            }
        }
        if (isNotEmpty) {
            request.execute(UploadFileCallback(emitter, UpLoadFileInfo::class.java))
        } else {
            // Emitting an empty result keeps zip from waiting forever. UploadImagesFunction then
            // sees size 0 and adds no images.
            emitter.onNext(UpLoadFileInfo("", emptyList(), 0))
        }
    }

}
