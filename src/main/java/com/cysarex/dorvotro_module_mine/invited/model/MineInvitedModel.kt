package com.cysarex.dorvotro_module_mine.invited.model

import android.graphics.Bitmap
import android.os.Environment
import android.widget.FrameLayout
import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.launcher.QrCodeUtil
import app.mvp.presenter.BasePresenter2
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.cysarex.dorvotro_module_mine.info.InvitedLinkInfo
import com.cysarex.dorvotro_module_mine.info.InvitedPosterInfo
import com.cysarex.dorvotro_module_mine.info.InvitedRecordListInfo
import com.cysarex.dorvotro_module_mine.info.WriteInvitedInfo
import com.cysarex.dorvotro_module_mine.invited.contract.IMineInvitedContract
import com.cysarex.lib_http.data.StatusError
import com.lzy.okgo.OkGo
import user.api.UserApi
import java.io.File

/**
 * 邀请有奖: the poster list, the invite link behind the QR code and the invite records come from
 * the user server (the login token goes as the "token" header); posters and QR codes are saved as
 * PNG files.
 */
class MineInvitedModel : BasePresenter2(), IMineInvitedContract.Model {

    /**
     * The request has no parameters, and tag(tag) marks it so OkGo can cancel it by that tag.
     */
    override fun loadPoster(callback: ResponseCallback<InvitedPosterInfo>) {
        OkGo.post<InvitedPosterInfo>(POSTER_URL)
            .tag(tag)
            .execute(JsonCallback(InvitedPosterInfo::class.java, callback))
    }

    /**
     * The code goes under "referralCode" exactly as typed, with the loading dialog shown.
     */
    override fun submitInvitedCode(inviteCode: String, callback: ResponseCallback<WriteInvitedInfo>) {
        OkGo.post<WriteInvitedInfo>(UserApi.InviteCodeUrl)
            .tag(tag)
            .params("referralCode", inviteCode)
            .execute(DialogJsonCallback(WriteInvitedInfo::class.java, callback))
    }

    /**
     * pager counts from 1; a page holds PAGE_SIZE records.
     */
    override fun loadRecordList(pager: Int, callback: ResponseCallback<InvitedRecordListInfo>) {
        // For example, pager 2 with PAGE_SIZE 10 asks for records 11 to 20.
        OkGo.post<InvitedRecordListInfo>(RECORD_URL)
            .tag(tag)
            .params("pageNo", pager)
            .params("pageSize", PAGE_SIZE)
            .execute(JsonCallback(InvitedRecordListInfo::class.java, callback))
    }

    /**
     * url is the invite code: the server answers the invite link for it, and the QR code encodes
     * that link. showProgress shows the loading dialog while the link is asked for.
     */
    override fun createPosterBitmap(url: String, showProgress: Boolean, callback: ResponseCallback<Bitmap>) {
        val linkCallback = object : ResponseCallback<InvitedLinkInfo> {
            override fun onSuccess(data: InvitedLinkInfo?) {
                // The side length is set in dp so the code has the same physical size on any
                // screen; for example, 160 dp at density 3 is 480 px.
                val size = SizeUtils.dp2px(QR_SIZE_DP)
                // A null bitmap is reported as an error, so onSuccess always receives a bitmap.
                val bitmap = QrCodeUtil.createQrCode(data?.result?.inviteUrl, size, size)
                if (bitmap != null) callback.onSuccess(bitmap) else callback.onError(StatusError("二维码生成失败"))
            }

            override fun onError(error: StatusError?) {
                callback.onError(error)
            }
        }
        OkGo.post<InvitedLinkInfo>(INVITE_LINK_URL)
            .tag(tag)
            .params("inviteCode", url)
            .execute(
                if (showProgress) DialogJsonCallback(InvitedLinkInfo::class.java, linkCallback)
                else JsonCallback(InvitedLinkInfo::class.java, linkCallback)
            )
    }

    /**
     * Draws the poster view as it shows now into a PNG in the cache folder, named after the
     * poster's image url; an unlaid view gives an error.
     */
    override fun shareInvitePoster(view: FrameLayout?, url: String, callback: ResponseCallback<File>) {
        // A view that has not been laid out has zero size and cannot be drawn into a bitmap.
        if (view == null || view.width == 0 || view.height == 0) {
            callback.onError(StatusError("海报未生成"))
            return
        }
        // The same url always gives the same name, so sharing a poster again overwrites its file;
        // a negative hashCode simply puts a minus sign in the name.
        val file = File(Utils.getApp().cacheDir, "invited_poster_" + url.hashCode() + ".png")
        if (ImageUtils.save(ImageUtils.view2Bitmap(view), file, Bitmap.CompressFormat.PNG)) {
            callback.onSuccess(file)
        } else {
            callback.onError(StatusError("海报保存失败"))
        }
    }

    override fun saveBitmapToLocal(bitmap: Bitmap?) {
        // A recycled bitmap cannot be compressed, so it is skipped without a toast.
        if (bitmap == null || bitmap.isRecycled) return
        // When getExternalFilesDir returns null because external storage is unavailable, the file
        // goes to internal storage.
        val dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: Utils.getApp().filesDir
        // A timestamp in the name makes every save a new file.
        val file = File(dir, "invited_qrcode_" + System.currentTimeMillis() + ".png")
        ToastUtils.showShort(if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) "已保存到 " + file.path else "保存失败")
    }

    companion object {
        const val POSTER_URL = "https://api.example/user/invite_poster"
        const val INVITE_LINK_URL = "https://api.example/user/invite_link"
        const val RECORD_URL = "https://api.example/user/invite_record"
        const val PAGE_SIZE = 10
        const val QR_SIZE_DP = 160f
    }
}
