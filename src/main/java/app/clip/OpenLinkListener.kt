package app.clip

import com.alibaba.android.arouter.launcher.ARouter
import app.widget.clipboard.ClipboardUtils

class OpenLinkListener(private val url: String) : com.github.mrz.dialog.CheckBuilder.RightBtnListener {
    override fun a(which: Int) {
        // The url extra is the address after this marker, without the marker itself.
        val index = url.indexOf("抢购链接：") + "抢购链接：".length
        ARouter.getInstance()
                .build("/LinkActivity/LinkActivity")
                .withString("url", url.substring(index))
                .navigation()
        ClipboardUtils.release()
    }
}
