/*
 * Handles a tap on a floor view by opening the first menu entry's link in the JsBridge activity
 * through ARouter.
 */
package mine.index.listener

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.dorvotro_module_mine.info.MineIndexFloor

class MineFloorClickListener(val floor: MineIndexFloor?): View.OnClickListener {
    override fun onClick(view: View?) {
        // Only entry 0 is ever used, wherever the floor was tapped; if the link is null, empty or
        // whitespace-only, the tap does nothing.
        var url: String? = floor?.homeMenu?.get(0)?.h5LinkUrl?.trim()
        if (!TextUtils.isEmpty(url)) {
            run {
                ARouter.getInstance()
                    .build("/JsBridgeActivity/JsBridgeActivity")
                    .withString("url", floor?.homeMenu?.get(0)?.h5LinkUrl)
                    .navigation()
            }
        }
    }
}
