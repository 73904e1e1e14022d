/*
 * Attaches the uploaded file results to the advice request as a comma-separated string.
 */
package module.mine.advice.model

import com.google.gson.Gson
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.info.UpLoadFileInfo
import com.lzy.okgo.request.PostRequest
import io.reactivex.functions.BiFunction

/**
 *  图片上传完成后回调
 */
class UploadImagesFunction : BiFunction<PostRequest<BaseInfo>, UpLoadFileInfo, PostRequest<BaseInfo>> {
    override fun apply(builder: PostRequest<BaseInfo>, fileInfo: UpLoadFileInfo): PostRequest<BaseInfo> {
        // With an empty result the request is returned unchanged, without an images parameter.
        if (fileInfo.result.size > 0) {
            var results: String = Gson().toJson(fileInfo.result)
            // Stripping brackets and quotes turns JSON such as ["a","b"] into a,b.
            results = results.replace("[", "").replace("]", "").replace("\"", "")
            builder.params("images", results)
        }
        return builder
    }

}
