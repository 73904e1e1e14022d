package app.splash.adapter

import a.q.a.B
import a.q.a.m_2
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.splash.guide.GuideFragment
import com.cysarex.module_splash.data.AdGuideBanner

class GuideBannerPagerAdapter(
    childFragmentManager: m_2,
    var imageResIds: List<Int>?,
    var banners: List<AdGuideBanner>?
) : B(childFragmentManager) {

    /**
     * Local images take priority; when imageResIds is null, banners must be non-null.
     */
    override fun getCount(): Int = if (imageResIds!=null) imageResIds!!.size else banners!!.size

    override fun getItem(position: Int): Fragment {
        // A local resource id is wrapped as a banner so one fragment type serves both sources.
        val banner = if (imageResIds !=null) AdGuideBanner(imgUrl = imageResIds!![position])
        else banners!![position]
        return GuideFragment.newInstance(
            banner,
            position,
            if (imageResIds!=null) imageResIds!!.size else banners!!.size
        )
    }

    /**
     * 不销毁已创建的页面
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }
}
