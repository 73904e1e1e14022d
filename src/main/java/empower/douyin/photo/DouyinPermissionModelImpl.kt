/*
 * Sends the network requests for linked short-video accounts and saves a bitmap to the image
 * directory. Each request is a POST tagged with getTag() and executed through a DialogJsonCallback
 * that wraps the caller's callback. Saving goes from requestStorageAndSave to PhotoSaveCallback
 * once write-storage permission is granted. On a background thread, PhotoSaveCallback then calls
 * writeBitmapToFile and reports the resulting path.
 */
package empower.douyin.photo

import android.Manifest
import android.graphics.Bitmap
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import app.permission.PermissionManage
import app.session.UserSession
import com.lzy.okgo.OkGo
import com.cysarex.lib_config.FileConfig
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_empower.data.DouyinAccountListInfo
import com.cysarex.dorvotro_module_empower.data.DouyinPermissionInfo
import empower.douyin.config.DouyinUrls
import empower.douyin.contract.DouyinPermissionContract
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class DouyinPermissionModelImpl : BasePresenter2(), DouyinPermissionContract.DouyinPermissionContractModel {

    val tag2 = "DouyinPermissionManageM"

    override fun fetchAccountList(callback: ResponseCallback<DouyinAccountListInfo>) {
        // This request passes an extra argument, 3, to DialogJsonCallback, while the other two
        // requests use the two-argument form.
        OkGo.post<DouyinAccountListInfo>(DouyinUrls.trillUrl)
            .tag(getTag())

            .execute(DialogJsonCallback(DouyinAccountListInfo::class.java, callback, 3))
    }

    override fun applyPermission(type: Int, callback: ResponseCallback<DouyinPermissionInfo>) {
        OkGo.post<DouyinPermissionInfo>(DouyinUrls.addTrillNumberUrl)
            .tag(getTag())
            .params("type", type)

            .execute(DialogJsonCallback(DouyinPermissionInfo::class.java, callback))
    }


    override fun deleteTrill(trillOpenid: String, callback: ResponseCallback<BaseInfo>) {
        OkGo.post<BaseInfo>(DouyinUrls.deleteTrillUrl)
            .tag(getTag())
            .params("trillOpenid", trillOpenid)

            .execute(DialogJsonCallback(BaseInfo::class.java, callback))
    }


    /**
     * The permission request is hosted by activity2, and the bitmap, which may still be null here,
     * is handed unchanged to PhotoSaveCallback.
     */
    fun requestStorageAndSave(bitmap: Bitmap?) {
        PermissionManage.requestPermissions(
            activity2,
            PhotoSaveCallback(this, bitmap), Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 把Bitmap图片压缩为JPEG写到图片目录
     */
    fun writeBitmapToFile(bitmap: Bitmap): File? {
        // The bitmap is first compressed into memory at JPEG quality 50 and only then copied to
        // disk.
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, output)
        val dir = FileConfig.getImageDir(activity2)
        // The file name depends only on the current member id, so each save for the same member
        // deletes and replaces the previous file.
        val fileName = UserSession.getUserInfo().memberId.toString() + "_acme_douyin_permission.jpg"
        val file = File(dir + File.separator + fileName)
        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val fos = FileOutputStream(file)
            val inputStream = ByteArrayInputStream(output.toByteArray())
            val buf = ByteArray(1024 * 100)
            var len = 0
            // The lambda assigns the read count to len and returns it, so the loop stops when read
            // returns -1. Each pass copies up to 102400 bytes.
            while ({ len = inputStream.read(buf);len }() != -1) {
                fos.write(buf, 0, len)
            }
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Routes the save through the permission request instead of writing directly.
     */
    override fun savePhoto(App: Bitmap?) {
        requestStorageAndSave(App)
    }

}
