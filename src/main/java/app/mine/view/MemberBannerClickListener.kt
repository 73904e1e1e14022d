/*
 * Opens the URL of a tapped banner in the web activity route through ARouter, reading the banner
 * at that position from the member data of the fragment.
 */
package app.mine.view

import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.lib_res.data.MemberInfo
import com.youth.banner.listener.OnBannerListener

class MemberBannerClickListener(private val activity: MineHomeFragment, private val memberInfo: MemberInfo) : OnBannerListener{
    override fun OnBannerClick(position: Int) {
        val url = activity.member?.memberBanner?.get(position)?.url!!
        // A banner whose url is empty is ignored, and the url is read a second time for the "url"
        // extra of the route.
        if (url.isNotEmpty()){
            ARouter.getInstance().build("/WebActivityActivity/WebActivityActivity").withString("url", activity.member?.memberBanner?.get(position)?.url).navigation()
        }
    }
}
