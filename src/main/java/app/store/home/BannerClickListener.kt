/*
 * Opens the web page behind a tapped home banner: the tapped position picks an entry from the
 * first banner group's contents, and only a non-empty url is routed to the JsBridge page.
 */
package app.store.home

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.youth.banner.listener.OnBannerListener

class BannerClickListener(
  private val fragment: HomeFragment,
  private val info: StoreHomeInfo?
) : OnBannerListener {
  override fun OnBannerClick(position: Int) {
    val url = info?.result?.banner?.get(0)?.contents?.get(position)?.url
    if (!TextUtils.isEmpty(url)) {
      ARouter.getInstance()
        .build("/JsBridgeActivity/JsBridgeActivity")
        .withString("url", url)
        .navigation()
    }
  }
}
