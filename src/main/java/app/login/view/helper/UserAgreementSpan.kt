/*
 * Clickable span that opens the same web route as the privacy-policy span, with the user-agreement
 * title and the agreement URL with 4 appended.
 */
package app.login.view.helper

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.lib_config.RequestBaseUrl

/**
 * 功能说明：跳转用户协议
 *
 */

class UserAgreementSpan : ClickableSpan() {
    /**
     * Empty and without a super call, so the text is not recoloured or underlined.
     */
    override fun updateDrawState(ds: TextPaint) {

    }

    override fun onClick(widget: View) {
        ARouter.getInstance()
            .build("/WebActivityActivity/WebActivityActivity")
            .withString("title", "用户协议")
            .withString("url", RequestBaseUrl.AGREEMENT + "4")
            .navigation()
    }
}
