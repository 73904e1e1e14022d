/*
 * Clickable span that opens the web route with the privacy-policy title and the agreement URL with
 * 5 appended.
 */
package app.login.view.helper

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.lib_config.RequestBaseUrl

class PrivacyPolicySpan : ClickableSpan() {
    /**
     * Empty and without a super call, so no link colour or underline is applied.
     */
    override fun updateDrawState(ds: TextPaint) {

    }

    override fun onClick(widget: View) {
        ARouter.getInstance()
            .build("/WebActivityActivity/WebActivityActivity")
            .withString("title", "用户隐私政策")
            .withString("url", RequestBaseUrl.AGREEMENT + "5")
            .navigation()
    }
}
