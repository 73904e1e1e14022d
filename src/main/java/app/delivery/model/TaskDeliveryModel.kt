package app.delivery.model

import android.Manifest
import android.graphics.Bitmap
import app.delivery.contract.ITaskDeliveryContract
import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import app.permission.PermissionManage
import app.session.UserSession
import com.cysarex.lib_config.FileConfig
import com.cysarex.lib_loading.view.JuHuaProgressDialog
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import com.cysarex.dorvotro_module_money.data.TaskDouyinAccountListInfo
import com.cysarex.dorvotro_module_money.data.WechatInvitedInfo
import g.a.C
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class TaskDeliveryModel : BasePresenter2(), ITaskDeliveryContract.Model {
    var progressDialog: JuHuaProgressDialog? = null
    val logTag = "TaskDeliveryModel"
    override fun fetchShareTask() {
        e.o.a.c_2.f<BaseInfo>("http://api.example/user/yz_share_task")
                .a("taskId", "2")
                .a(JsonCallback(BaseInfo::class.java))
    }

    override fun fetchAppDetail(appId: Int, callback: ResponseCallback<TaskAppDetailInfo>) {
        val appDetailObservable: C<TaskAppDetailInfo> = C.a(AppDetailSource(this, appId))
        val douyinAccountObservable: C<TaskDouyinAccountListInfo> = C.a(DouyinAccountSource(this))
        // Fires both requests and emits only when both succeed; either failure fails the whole
        // load.
        C.b(appDetailObservable, douyinAccountObservable, DetailDouyinMerger())
                .c(g.a.m.b_2.b())
                .a(g.a.a.b.b_2.a())
                .a(e.x.a.l_2.a<TaskAppDetailInfo>(e.x.a.a.b.c_2.a(activity)))
                .a(AppDetailObserver(this, callback))
    }

    override fun fetchDouyinAccounts(callback: ResponseCallback<TaskDouyinAccountListInfo>) {
        e.o.a.c_2.f<TaskDouyinAccountListInfo>("http://api.example/applis/get_trill")
                .a(tag)
                .a(JsonCallback(TaskDouyinAccountListInfo::class.java, callback))
    }

    /**
     * 保存二维码图片到相册
     */
    fun saveBitmap(bitmap: Bitmap?, callback: ResponseCallback<File>) {
        requestStoragePermissionAndSave(bitmap, callback)
    }

    /**
     * 压缩二维码图片并保存到本地文件
     */
    fun compressBitmapToFile(bitmap: Bitmap): File? {
        val baos = ByteArrayOutputStream()
        // JPEG at quality 50 keeps the file small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        // One file per member, so each new QR code overwrites the previous one.
        val file = File(FileConfig.getImageDir(activity) + File.separator + UserSession.getUserInfo().memberId + "_pxc_douyin_invited.jpg")
        try {
            // Deleting first means a failed write never leaves the old image behind under the same
            // name.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val fos = FileOutputStream(file)
            val bais = ByteArrayInputStream(baos.toByteArray())
            // Copies in 100 KB chunks; for example, a 250 KB image takes three reads before read
            // returns -1.
            val buffer = ByteArray(1024 * 100)
            var len = 0
            while (true) {
                len = bais.read(buffer)
                if (len == -1) {
                    break
                }
                fos.write(buffer, 0, len)
            }
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    fun requestStoragePermissionAndSave(bitmap: Bitmap?, callback: ResponseCallback<File>) {
        val activity = this.activity
        // The save continues only in the permission callback; this throws if no activity is
        // attached.
        PermissionManage.requestPermissions(activity!!, BitmapSaveCallback(this, bitmap, callback), Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun fetchQrCode(id: String, aId: Int, saId: Int, logicType: Int, callback: ResponseCallback<File>) {
        // This dialog stays up until the save finishes or fails.
        progressDialog = JuHuaProgressDialog(activity, "二维码生成中...")
        progressDialog?.showDialog()
        var request = e.o.a.c_2.f<Bitmap>("http://api.example/applis/create_qrCode")
                .a(tag)
                .a("inviteCode", id)
                .a("aId", aId)
                .a("logicType", logicType)
                .a("platformType", 1)
        // saId is sent only when logicType is 2; for other types it is ignored.
        if (logicType == 2) {
            request.a("saId", saId)
        }
        // Signs after every parameter is added, so the signature covers them all.
        JsonCallback.signRequest(request)
        request.a(QrCodeCallback(this, callback))
    }

    override fun fetchInvitedLink(aId: Int, logicType: Int, saId: Int, inviteCode: String, callback: ResponseCallback<WechatInvitedInfo>) {
        var request = e.o.a.c_2.f<WechatInvitedInfo>("http://api.example/applis/public_Link")
                .a(tag)
                .a("aId", aId)
                .a("logicType", logicType)
        if (logicType == 2) {
            request.a("saId", saId)
        }
        // platformType is 2 here, while the QR request sends 1.
        request.a("platformType", 2)
                .a("inviteCode", inviteCode)
                .a(DialogJsonCallback(WechatInvitedInfo::class.java, callback))
    }
}
