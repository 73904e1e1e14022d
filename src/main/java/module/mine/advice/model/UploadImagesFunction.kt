package module.mine.advice.model

import com.google.gson.Gson
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.info.UpLoadFileInfo
import e.o.a.k.f_2
import g.a.f.c_2

/**
 *  图片上传完成后回调
 */
class UploadImagesFunction : c_2<f_2<BaseInfo>, UpLoadFileInfo, f_2<BaseInfo>> {
    override fun apply(builder: f_2<BaseInfo>, fileInfo: UpLoadFileInfo): f_2<BaseInfo> {
        // With no uploaded results the builder goes on without an images field.
        if (fileInfo.result.size > 0) {
            var results: String = Gson().toJson(fileInfo.result)
            // A JSON array like ["a","b"] becomes a,b with its brackets and quotes stripped.
            results = results.replace("[", "").replace("]", "").replace("\"", "")
            builder.a("images", results)
        }
        return builder
    }

}
