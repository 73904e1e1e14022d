/*
 * When the result arrives, renders the share page's background layout to a full-screen-sized PNG
 * and stores its path on the activity. A non-empty path triggers a success toast and a
 * media-scanner broadcast for the file. An empty path produces neither, and errors are ignored.
 */
package store.sharethepage.view.listener

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.widget.RelativeLayout
import app.widget.callback.ResultCallback
import app.image.ViewToImageUtil
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.share_the_page.view.ShareThePageActivity
import java.io.File

/**
 * @describe 保存图片
 */
class ShareThePageSaveCallback(private val activity: ShareThePageActivity) : ResultCallback<Boolean> {

    /**
     * Runs whatever the Boolean value is, null included.
     */
    override fun onSuccess(b: Boolean?) {
        val windowManager = activity.windowManager
        activity.screenWindowManager = windowManager
        activity.screenMetrics = DisplayMetrics()
        // Fills the new DisplayMetrics from the default display, so the width and height read
        // below are set before the !! checks.
        activity.screenWindowManager.defaultDisplay.getMetrics(activity.screenMetrics)
        val width = activity.screenMetrics?.widthPixels
        val height = activity
            .screenMetrics?.heightPixels
        val mLyScreenShot = activity
            .findViewById<RelativeLayout>(R.id.real_bg)
        activity.imagePath = ViewToImageUtil.saveSizedViewAsPng(mLyScreenShot, width!!, height!!, activity)
        if (!TextUtils.isEmpty(activity.imagePath)) {
            activity.showToast("保存成功")
            // 通知媒体库扫描新保存的图片
            activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(activity.imagePath))))
        }
    }

    override fun onError(e: Throwable?) {}
}
