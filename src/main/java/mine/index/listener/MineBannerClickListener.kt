/*
 * Opens the link of the tapped banner entry in the JsBridge activity through ARouter, and does
 * nothing when the floor, its menu or the link is missing or blank.
 */
package mine.index.listener

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.dorvotro_module_mine.info.MineIndexFloor
import com.youth.banner.listener.OnBannerListener

class MineBannerClickListener(val floor: MineIndexFloor?) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        // A null anywhere in the chain gives null, and trimming makes a whitespace-only link count
        // as empty.
        var url:String? = floor?.homeMenu?.get(position)?.h5LinkUrl?.trim()

        if (!TextUtils.isEmpty(url)){
            run {
                // The link is read from the list again and passed without trimming.
                ARouter.getInstance()
                    .build("/JsBridgeActivity/JsBridgeActivity")
                    .withString(
                        "url",
                        floor?.homeMenu?.get(position)?.h5LinkUrl
                    )
                    .navigation()
            }
        }
    }
}
