/*
 * Reports the payment outcome on PayActivity. Success shows a toast, sets RESULT_OK with an empty
 * Intent and finishes; failure only toasts the error and leaves the activity open.
 */
package wallet.pay.view

import android.app.Activity
import android.content.Intent
import app.pay.PayBuilder
import com.cysarex.module_wallet.pay.view.PayActivity

// 支付完成回调
class PayActivityCallback(private val activity: PayActivity) : PayBuilder.PayCallback {
    override fun onPaySuccess() {
        PayActivity.showToast(activity, "支付成功")
        activity.setResult(Activity.RESULT_OK, Intent())
        activity.finish()
    }

    override fun onPayError(error: String?) {
        PayActivity.showToast(activity, error)
    }
}
