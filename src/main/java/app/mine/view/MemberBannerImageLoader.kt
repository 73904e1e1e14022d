package app.mine.view

import android.widget.ImageView
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.lib_widget.banner.BannerImageLoader
import app.widget.image.ImageLoader

class MemberBannerImageLoader(private val activity: MineHomeFragment, private val memberInfo: MemberInfo) : BannerImageLoader.OnBannerListner{
    override fun bannerDisplayImage(any: Any?, imageView: ImageView?, position: Int) {
        // Each banner item must be a MemberBanner, or the cast throws.
        val memberBanner = any as MemberInfo.ResultBean.MemberBean.MemberBanner
        // Loads from the hosting activity, not the fragment; a missing view loads nothing.
        imageView?.let { ImageLoader.load(it, activity.mActivity, url = memberBanner.image) }
    }
}
