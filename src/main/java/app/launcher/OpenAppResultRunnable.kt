/*
 * Reacts on the main thread to a Kepler open-app status. Code 1 shows a fresh loading dialog, and
 * any other code clears the pending task and hides the dialog. After that, codes 3 and 4 open the
 * url in the web bridge screen, 2 and -1100 show a toast, 0 only logs, and other codes do nothing
 * more.
 */
package app.launcher

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import app.image.ToastUtils
import com.kepler.jd.sdk.util.KeplerStrings

class OpenAppResultRunnable(val code: Int, val url: String?) : Runnable {
    override fun run() {
        if (code == 1) {
            StoreDetailsPath.showLoadingDialog()
        } else {
            StoreDetailsPath.tradeCallback = null
            StoreDetailsPath.dismissLoadingDialog()
        }
        when (code) {
            3 -> {
                ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                        .withString("url", url)
                        .navigation()
            }
            4 -> {
                ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                        .withString("url", url)
                        .navigation()
            }
            2 -> {
                ToastUtils.showToast("无法打开京东 ,code=$code")
            }
            0 -> Log.e("", "OpenAppAction_result_APP5")
            -1100 -> {
                ToastUtils.showToast("${KeplerStrings.getInstance().getString("kepler_check_net")} ,code=${code} ,url=${url}")
            }
        }

    }
}
