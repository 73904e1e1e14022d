/*
 * Loads each banner image by casting the banner item to MineIndexHomeMenu and loading its logo URL
 * into the ImageView.
 */
package mine.index.listener

import android.widget.ImageView
import app.widget.image.ImageLoader
import com.cysarex.lib_widget.banner.BannerImageLoader
import com.cysarex.dorvotro_module_mine.home.adapter.MineIndexAdapter
import com.cysarex.dorvotro_module_mine.info.MineIndexHomeMenu

class MineBannerImageLoader(val adapter: MineIndexAdapter): BannerImageLoader.OnBannerListner {
    override fun bannerDisplayImage(
        context: Any?,
        imageView: ImageView,
        position: Int
    ) {
        // The context parameter carries the banner data item rather than an Android context, so
        // the load takes its context from adapter.adapterContext instead.
        ImageLoader.load(
            imageView = imageView,
            context = adapter.adapterContext,
            url = (context as MineIndexHomeMenu).logo
        )
    }
}
