package app.main.money.delivery.listener

import android.content.ActivityNotFoundException
import com.github.mrz.dialog.CheckBuilder
import com.cysarex.dorvotro_module_money.detail.view.TaskDeliveryDetailActivity

/**
 * The "打开微信" button of the copied-link dialog: starts the WeChat app, where the user pastes
 * the copied task link. Without WeChat installed it only says so.
 */
class OpenWechatListener(val activity: TaskDeliveryDetailActivity) : CheckBuilder.RightBtnListener {
    /**
     * requestCode is not used.
     */
    override fun a(requestCode: Int) {
        // Null when WeChat is not installed or has no launcher activity.
        val intent = activity.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE)
        if (intent == null) {
            activity.showToast("请先安装微信")
            return
        }
        // The app can be removed between the lookup and the start, so the failure is caught here
        // too.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.showToast("请先安装微信")
        }
    }

    companion object {
        const val WECHAT_PACKAGE = "com.tencent.mm"
    }
}
