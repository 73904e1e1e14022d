/*
 * Shows the new-user guide as a ViewPager of pages. The pages are either three bundled images or
 * the banner list carried in the AdGuide argument. bindView picks the data, sets maxSize and
 * attaches the adapter. showIndicator, called from initData, builds one dot per page from maxSize,
 * so it needs bindView to have run first. onPageSelected moves the selected state between dots and
 * hides the dot row on the last page.
 */
package app.splash.guide

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.mvp.fragment.MvpFragment
import app.splash.adapter.GuideBannerPagerAdapter
import app.splash.contract.ISplashContract
import com.cysarex.module_splash.R
import com.cysarex.module_splash.data.AdGuide
import com.cysarex.module_splash.data.AdStartupBanner
import com.cysarex.module_splash.home.presenter.SplashPresenter
import com.blankj.utilcode.util.SizeUtils
import kotlinx.android.synthetic.main.splash_fragment_guide.*

/**
 * 新人引导页面
 */
class SplashGuideFragment : MvpFragment<SplashPresenter>(), ISplashContract.View, ViewPager.OnPageChangeListener {

    // Index of the page whose dot is selected. It starts at 0 to match the dot preselected in
    // showIndicator.
    var mCurrentPosition: Int = 0
    // Page count of the chosen data. It sets how many dots are built and which position counts as
    // the last page.
    var maxSize: Int = 0
    // Holds the selectable dots in page order. The spacer views are not stored here.
    var indicatorView: MutableList<ImageView> = ArrayList()

    companion object {

        // Stores the guide under the "content" key that bindView reads back.
        fun newInstance(guide: AdGuide?): SplashGuideFragment {
            val args = Bundle()
            val fragment = SplashGuideFragment()
            args.putSerializable("content", guide)
            fragment.arguments = args
            return fragment
        }

    }

    override fun initData() {
        showIndicator()
    }

    override fun bindView() {
        val arg = arguments
        arg?.let {
            var adapter: GuideBannerPagerAdapter? = null
            val guide = arg.getSerializable("content") as AdGuide
            // With the default flag, the bundled images are used and the banner list is ignored.
            // The adapter takes images as its second argument and banners as its third.
            if (guide.default) {
                val data = getDefaultGuide()
                maxSize = data.size
                adapter = GuideBannerPagerAdapter(childFragmentManager, data, null)
            } else {
                val data = guide.guideBannerList
                // A null banner list gives zero pages, so no dots are built.
                maxSize = data?.size ?: 0
                adapter = GuideBannerPagerAdapter(childFragmentManager, null, data)
            }
            mViewPager.adapter = adapter
            mViewPager.addOnPageChangeListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        indicatorView.clear()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Skipped when no dots exist, for example when maxSize is 0.
        if (indicatorView.size > 0) {
            //修改状态
            indicatorView[mCurrentPosition].isSelected = false
            indicatorView[position].isSelected = true
        }
        this.mCurrentPosition = position
        // With three pages, selecting position 2 hides the dot row. Going back to 0 or 1 shows it
        // again.
        if (maxSize - 1 == position) {
            mLlIndicator.setVisibility(View.GONE)
        } else {
            mLlIndicator.setVisibility(View.VISIBLE)
        }
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter(this)
    }

    override fun provideLayoutId(): Int = R.layout.splash_fragment_guide

    override fun onAdInfo(guide: AdGuide?, banner: AdStartupBanner?) {

    }

    // Resource ids of the bundled guide images, in display order.
    fun getDefaultGuide(): MutableList<Int> {
        val images = ArrayList<Int>()
        images.add(R.mipmap.splash_ic_guide_1)
        images.add(R.mipmap.splash_ic_guide_2)
        images.add(R.mipmap.splash_ic_guide_3)
        return images
    }

    fun showIndicator() {
        //开始设置指示器
        for (i in 0 until maxSize) {
            val iv: ImageView = ImageView(mActivity)
            indicatorView.add(iv)
            //添加默认选中的图片
            if (i == 0) {
                iv.isSelected = true
            }
            //设置样式背景
            iv.setImageResource(R.drawable.splash_selector_banner_indicator_bg)
            //设置间距
            this.mLlIndicator.addView(iv)
            val iv1: ImageView = ImageView(mActivity)
            this.mLlIndicator.addView(iv1)
            // The width is set after addView, when the container has already given the spacer its
            // layout params.
            iv1.layoutParams.width = SizeUtils.dp2px(5F)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
