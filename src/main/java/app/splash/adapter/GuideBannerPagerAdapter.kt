/*
 * Feeds guide pages to a ViewPager, one GuidePhotoContentFragment per entry, built from local
 * image resources when imageResIds is set and from server banners otherwise.
 */
package app.splash.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.splash.guide.GuidePhotoContentFragment
import com.cysarex.module_splash.data.AdGuideBanner

class GuideBannerPagerAdapter(
    childFragmentManager: FragmentManager,
    var imageResIds: List<Int>?,
    var banners: List<AdGuideBanner>?
) : FragmentPagerAdapter(childFragmentManager) {

    /**
     * imageResIds wins when present; banners must then be non-null, or a NullPointerException is
     * thrown.
     */
    override fun getCount(): Int = if (imageResIds!=null) imageResIds!!.size else banners!!.size

    override fun getItem(position: Int): Fragment {
        val banner = if (imageResIds !=null) AdGuideBanner(localRes = imageResIds!![position])
        else banners!![position]
        // Each page also gets its index and the total count, e.g. page 0 of 3.
        return GuidePhotoContentFragment.newInstance(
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
