/*
 * Hosts the splash guide pager and its page indicator dots. initView picks either three bundled
 * images or the server's banner list, sets maxSize and attaches the adapter. showIndicator then
 * builds one dot per page. onPageSelected moves the selected dot and hides the dot row on the last
 * page.
 */
package com.cysarex.module_splash.home.view

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import com.cysarex.lib_mvp.view.BaseFragment
import com.cysarex.module_splash.R
import com.cysarex.module_splash.data.AdGuide
import com.cysarex.module_splash.data.AdStartupBanner
import com.cysarex.module_splash.home.adapter.GuidePagerAdapter
import com.cysarex.module_splash.home.contract.ISplashContract
import com.cysarex.module_splash.home.presenter.SplashPresenter
import kotlinx.android.synthetic.main.splash_fragment_guide.*
import lib.ui.display.util.DimensionUtils

class SplashGuideFragment : BaseFragment<SplashPresenter>(), ISplashContract.View,
    ViewPager.OnPageChangeListener {

    /**
     * Number of guide pages. showIndicator and the last-page check in onPageSelected both use it.
     */
    var maxSize: Int = 0
    /**
     * One dot per page, indexed by page position.
     */
    var indicatorView = mutableListOf<ImageView>()
    /**
     * Page whose dot is currently selected; it starts on page 0.
     */
    var mCurrentPosition: Int = 0

    override fun initData() {
        // This depends on maxSize from initView. If initView has not yet run, maxSize is 0 and no
        // dots are built.
        showIndicator()
    }

    override fun initView() {
        val bundle = arguments
        bundle?.let {
            val guide = bundle.getSerializable("content") as AdGuide
            var adapter: GuidePagerAdapter?=null
            // A default guide ignores the server list and uses the three local resources.
            // Otherwise a null banner list gives maxSize 0.
            if (guide.default) {
                val mLocalGuide = getDefaultGuide()
                maxSize = mLocalGuide.size
                adapter =
                    GuidePagerAdapter(childFragmentManager, mLocalGuide, null)
            } else {
                val mServerGuide = guide?.guideBannerList
                maxSize = mServerGuide?.size ?: 0
                adapter =
                    GuidePagerAdapter(childFragmentManager, null, mServerGuide)
            }
            mViewPager.adapter = adapter
            mViewPager.addOnPageChangeListener(this)
        }
    }

    override fun onLayout(): Int {
        return R.layout.splash_fragment_guide
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter(this)
    }

    override fun onAdInfo(mGuide: AdGuide?, mStartup: AdStartupBanner?) {

    }

    companion object {

        fun newInstance(guide: AdGuide?): SplashGuideFragment {
            val bundle = Bundle()
            bundle.putSerializable("content", guide)
            val fragment = SplashGuideFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * The previous dot is deselected before the new one is selected, so exactly one stays
     * highlighted. With maxSize 3, selecting position 2 hides the dot row.
     */
    override fun onPageSelected(position: Int) {
        if (indicatorView.size > 0) {
            indicatorView[mCurrentPosition].isSelected = false
            indicatorView[position].isSelected = true
        }
        mCurrentPosition = position
        if (maxSize - 1 == position) {
            mLlIndicator.visibility = View.GONE
        } else {
            mLlIndicator.visibility = View.VISIBLE
        }
    }

    fun getDefaultGuide(): MutableList<Int> {
        val list = mutableListOf<Int>()
        list.add(R.mipmap.splash_ic_guide_1)
        list.add(R.mipmap.splash_ic_guide_2)
        list.add(R.mipmap.splash_ic_guide_3)
        return list
    }

    /**
     * Each page adds a dot and then a 5dp spacer view, so the row holds two children per page.
     * Only the first dot starts selected.
     */
    fun showIndicator() {
        val size = maxSize
        for (index in 0 until size) {
            val mIvIndicator = ImageView(mActivity)
            indicatorView.add(mIvIndicator)
            if (index == 0)
                mIvIndicator.isSelected = true
            mIvIndicator.setImageResource(R.drawable.splash_selector_banner_indicator_bg)
            mLlIndicator.addView(mIvIndicator)
            val spaceView = ImageView(mActivity)
            mLlIndicator.addView(spaceView)
            spaceView.layoutParams.width = DimensionUtils.dpToPx(5F)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the dot references so they are not kept after the fragment is destroyed.
        indicatorView.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
