/*
 * Implements the task delivery model with OkGo requests and RxJava. App details come from two
 * requests zipped into one result. The QR flow opens a progress dialog, downloads a bitmap,
 * requests storage permission, compresses the bitmap to a per-member JPEG, media-scans it and
 * returns the file; whichever step ends the flow closes the dialog. progressDialog is state shared
 * between fetchQrCode and the callbacks that close it, and activity2 supplies both context and
 * lifecycle.
 */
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
import com.lzy.okgo.OkGo
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class TaskDeliveryModel : BasePresenter2(), ITaskDeliveryContract.Model {
    /**
     * Set by fetchQrCode and closed by QrCodeCallback on failure or by SaveFileObserver after
     * saving; null until the first QR request, and each new request replaces the reference.
     */
    var progressDialog: JuHuaProgressDialog? = null
    /**
     * Log tag used by QrCodeCallback.
     */
    val logTag = "TaskDeliveryModel"
    override fun fetchShareTask() {
        // Sends a fixed taskId parameter, carries no request tag unlike the other calls, and
        // parses the reply with a plain JsonCallback that is given no result callback.
        OkGo.post<BaseInfo>("http://api.example/user/yz_share_task")
                .params("taskId", "2")
                .execute(JsonCallback(BaseInfo::class.java))
    }

    override fun fetchAppDetail(appId: Int, callback: ResponseCallback<TaskAppDetailInfo>) {
        // Observable.create is lazy, so neither request is sent until zip subscribes to both
        // sources.
        val appDetailObservable: Observable<TaskAppDetailInfo> = Observable.create(AppDetailSource(this, appId))
        val douyinAccountObservable: Observable<TaskDouyinAccountListInfo> = Observable.create(DouyinAccountSource(this))
        // zip emits only once both responses have arrived, pairing the first item of each; an
        // error from either source ends the stream in AppDetailObserver.onError.
        Observable.zip(appDetailObservable, douyinAccountObservable, DetailDouyinMerger())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable<TaskAppDetailInfo>(AndroidLifecycleScopeProvider.from(activity2)))
                .subscribe(AppDetailObserver(this, callback))
    }

    /**
     * Standalone version of the Douyin account request, using the same endpoint as
     * DouyinAccountSource but delivering straight to the callback instead of through a stream.
     */
    override fun fetchDouyinAccounts(callback: ResponseCallback<TaskDouyinAccountListInfo>) {
        OkGo.post<TaskDouyinAccountListInfo>("http://api.example/applis/get_trill")
                .tag(tag)
                .execute(JsonCallback(TaskDouyinAccountListInfo::class.java, callback))
    }

    /**
     * 保存二维码图片到相册
     */
    fun saveBitmap(bitmap: Bitmap?, callback: ResponseCallback<File>) {
        // Saving needs storage permission first; the write itself happens in BitmapSaveCallback
        // after the permission result arrives.
        requestStoragePermissionAndSave(bitmap, callback)
    }

    /**
     * 压缩二维码图片并保存到本地文件
     */
    fun compressBitmapToFile(bitmap: Bitmap): File? {
        val baos = ByteArrayOutputStream()
        // The image is compressed into memory first, as a quality-50 JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        // The file name is the member id plus a fixed suffix, so each member has one file that
        // every save replaces; for example, memberId 42 gives 42_pxc_douyin_invited.jpg in the app
        // image directory.
        val file = File(FileConfig.getImageDir(activity2) + File.separator + UserSession.getUserInfo().memberId + "_pxc_douyin_invited.jpg")
        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val fos = FileOutputStream(file)
            val bais = ByteArrayInputStream(baos.toByteArray())
            // The copy runs in 102,400-byte chunks; a 250,000-byte JPEG takes reads of 102,400,
            // 102,400 and 45,200 bytes, then -1 ends the loop.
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
        val activity = this.activity2
        // activity2 must be non-null here.
        PermissionManage.requestPermissions(activity!!, BitmapSaveCallback(this, bitmap, callback), Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun fetchQrCode(id: String, aId: Int, saId: Int, logicType: Int, callback: ResponseCallback<File>) {
        // The dialog is shown before the request and stays up through download, permission and
        // saving, until QrCodeCallback or SaveFileObserver dismisses it.
        progressDialog = JuHuaProgressDialog(activity2, "二维码生成中...")
        progressDialog?.showDialog()
        var request = OkGo.post<Bitmap>("http://api.example/applis/create_qrCode")
                .tag(tag)
                .params("inviteCode", id)
                .params("aId", aId)
                .params("logicType", logicType)
                .params("platformType", 1)
        // saId is added only for logicType 2; for any other value the argument is ignored.
        if (logicType == 2) {
            request.params("saId", saId)
        }
        // signRequest runs after every parameter is set, including the optional saId, so it sees
        // the final parameter set.
        JsonCallback.signRequest(request)
        request.execute(QrCodeCallback(this, callback))
    }

    /**
     * Unlike fetchQrCode, this opens no progress dialog of its own and leaves the reply to
     * DialogJsonCallback.
     */
    override fun fetchInvitedLink(aId: Int, logicType: Int, saId: Int, inviteCode: String, callback: ResponseCallback<WechatInvitedInfo>) {
        var request = OkGo.post<WechatInvitedInfo>("http://api.example/applis/public_Link")
                .tag(tag)
                .params("aId", aId)
                .params("logicType", logicType)
        if (logicType == 2) {
            request.params("saId", saId)
        }
        // platformType and inviteCode are added after the optional saId, and this request is never
        // passed through signRequest.
        request.params("platformType", 2)
                .params("inviteCode", inviteCode)
                .execute(DialogJsonCallback(WechatInvitedInfo::class.java, callback))
    }
}
