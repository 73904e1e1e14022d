/*
 * Draws each banner slide by loading the item's icon url into the supplied image view, using the
 * fragment's host activity as the loading context.
 */
package app.store.home

import android.widget.ImageView
import app.widget.image.ImageLoader
import com.cysarex.lib_widget.banner.BannerImageLoader
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo

class BannerImageLoader2(
  private val fragment: HomeFragment,
  private val info: StoreHomeInfo
) : BannerImageLoader.OnBannerListner {
  override fun bannerDisplayImage(bannerItem: Any?, imageView: ImageView?, position: Int) {
    // Unchecked cast: any banner item that is not a StoreHomeContent throws here.
    val mBanner = bannerItem as StoreHomeContent

    imageView?.also {
      ImageLoader.load(
        it,
        fragment.hostActivity,
        url = mBanner.icon
      )
    }
  }


}
