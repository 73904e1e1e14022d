/*
 * Shows one page of the splash guide: its image, plus a skip control on the first page or a start
 * control on the last. newInstance packs the banner, the page index and the page count into
 * arguments. initView unpacks them, loads the image and calls showView. Both controls lead to
 * toMain, which hands off to the hosting activity.
 */
package com.cysarex.module_splash.home.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.cysarex.lib_mvp.view.BaseFragment
import com.cysarex.module_splash.R
import com.cysarex.module_splash.data.AdGuide
import com.cysarex.module_splash.data.AdGuideBanner
import com.cysarex.module_splash.data.AdStartupBanner
import com.cysarex.module_splash.home.contract.ISplashContract
import com.cysarex.module_splash.home.presenter.SplashPresenter
import kotlinx.android.synthetic.main.splash_fragment_guide_content.*
import lib.base.common.loader.ImageLoader
import app.widget.util.StatusBarHeightUtils as StatusBarUtil
import lib.route.core.api.launcher.Router

class GuidePhotoContentFragment : BaseFragment<SplashPresenter>(), ISplashContract.View,
    View.OnClickListener {

    /**
     * Index of this page, read from the arguments in initView.
     */
    var position: Int = 0
    /**
     * Index of the last page, not the page count.
     */
    var maxPosition: Int = 0

    override fun initData() {

    }

    override fun initView() {
        var bundle = arguments
        bundle?.let {
            var content = bundle.getSerializable("content") as AdGuideBanner
            // The stored count becomes the last index. For example, 3 pages give maxPosition 2.
            maxPosition = bundle.getInt(KEY_MAX_POSITION) - 1
            position = bundle.getInt("position")
            // A server image URL takes priority. With no URL, localRes must be set, or the !!
            // throws.
            if (!TextUtils.isEmpty(content.image)) {
                ImageLoader.with(mActivity).load(content.image).into(mIv)
            } else {
                ImageLoader.with(mActivity).loadResource(content.localRes!!).into(mIv)
            }
            showView()
        }
    }

    override fun onLayout(): Int {
        return R.layout.splash_fragment_guide_content
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter(this)
    }

    override fun onAdInfo(mGuide: AdGuide?, mStartup: AdStartupBanner?) {

    }

    /**
     * Skip and start both leave the guide the same way.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            (R.id.mBtnSkip) -> toMain()
            (R.id.mBtnStart) -> toMain()
        }
    }


    companion object {

        const val KEY_MAX_POSITION = "max_position"

        /**
         * maxPosition here is the total page count. initView subtracts one from it.
         */
        fun newInstance(
            content: AdGuideBanner,
            position: Int, maxPosition: Int
        ): GuidePhotoContentFragment {
            val bundle = Bundle()
            bundle.putSerializable("content", content)
            bundle.putInt("position", position)
            bundle.putInt(KEY_MAX_POSITION, maxPosition)
            val fragment = GuidePhotoContentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The first page shows the status-bar spacer and skip button. The last page shows the start
     * button. With a single page, position 0 also equals maxPosition, but only the first branch
     * runs, so only skip appears.
     */
    fun showView() {
        if (position == 0) {
            mLlStatus.visibility = View.VISIBLE
            mIvStatusHeight.layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity)
            mBtnSkip.setOnClickListener(this)
        } else if (position == maxPosition) {
            mBtnStart.visibility = View.VISIBLE
            mBtnStart.setOnClickListener(this)
        }
    }


    /**
     * If the host is not a SplashActivity, the cast throws. The catch then routes to the main
     * screen by path and finishes the current activity.
     */
    fun toMain() {
        try {
            ((mActivity as SplashActivity)).navigateToMain()
        } catch (exception: Exception) {
            Router.getInstance().build("/MainActivity/MainActivity").navigation()
            mActivity.finish()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
