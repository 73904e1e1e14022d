/*
 * Opens a clicked banner's url in the JsBridgeActivity route through ARouter. A null or empty url
 * makes the click do nothing.
 */
package app.money.task.view

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.dorvotro_module_money.data.TaskParBanner

class BannerClickListener(
    private val item: TaskParBanner
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!TextUtils.isEmpty(item.url)) {
            ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                .withString("url", item.url)
                .navigation()
        }
    }

}
