/*
 * Shows one splash ad image for the AdStartupBanner passed in through the arguments bundle, and
 * hands navigation back to the host SplashActivity. getInstance stores the banner under "content",
 * initData reads it back, and loadAD passes its image to Glide with an AdImageListener. initView
 * sizes a status bar spacer to the status bar height and sizes the logo area from the screen
 * height. removeMainHandler first calls toMain, then clears every pending callback and message on
 * handler, then calls skipSplash on the activity.
 */
package com.cysarex.module_splash.home.view

import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import com.bumptech.glide.Glide
import app.widget.util.StatusBarHeightUtils as StatusBarUtil
import com.cysarex.lib_mvp.view.BaseFragment
import com.cysarex.module_splash.R
import com.cysarex.module_splash.data.AdGuide
import com.cysarex.module_splash.data.AdStartupBanner
import com.cysarex.module_splash.home.contract.ISplashContract
import com.cysarex.module_splash.home.presenter.SplashPresenter
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.android.synthetic.main.splash_fragment_photo.*

class SplashPhototFragment : BaseFragment<SplashPresenter>(), ISplashContract.View {
    private val TAG = "SplashPhototFragment"
    // SplashHandler receives this fragment; removeMainHandler passes null to
    // removeCallbacksAndMessages, which drops everything queued on it.
    val handler: Handler = SplashHandler(this)

    companion object {
        // Stores the banner as Serializable under "content", the same key initData reads, so the
        // fragment should be built here rather than constructed directly.
        fun getInstance(start: AdStartupBanner): SplashPhototFragment {
            val bundle = Bundle()
            bundle.putSerializable("content", start)
            val fragment = SplashPhototFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAdInfo(guide: AdGuide?, start: AdStartupBanner?) {}

    override fun initData() {
        // With no arguments, no ad loads; with a bundle lacking "content", the cast to the
        // non-null AdStartupBanner throws.
        arguments?.apply {
            loadAD(getSerializable("content") as AdStartupBanner)
        }
    }


    override fun initView() {

        // Either view may be absent, so both size changes are skipped when layoutParams comes back
        // null.
        val params: ViewGroup.LayoutParams? = iv_status_height?.layoutParams
        if (null != params) {
            params.height = StatusBarUtil.getStatusBarHeight(mActivity)
        }
        mBtnSkip?.setOnClickListener(SkipClickListener(this));

        val paramsLogo: ViewGroup.LayoutParams? = mFlLogo?.layoutParams
        if (null != paramsLogo) {
            // The logo area is 13% of what ScreenUtils.getScreenHeight() returns, e.g. 2000 gives 260.
            paramsLogo.height = (ScreenUtils.getScreenHeight() * 0.13f).toInt()
        }
    }

    override fun onLayout(): Int {
        return R.layout.splash_fragment_photo
    }

    /**
     * 关闭进入主页面
     */
    fun toMain() {
        // Any exception, including a failed cast when the host is not SplashActivity, is
        // swallowed, so the call silently does nothing.
        try {
            ((mActivity as SplashActivity)).toMain()
        } catch (e: Exception) {

        }
    }

    /**
     * 移除主页面handler
     */
    fun removeMainHandler() {
        // Only toMain is wrapped in try; the cast on the skipSplash line is unguarded and throws
        // if the host is not a SplashActivity.
        toMain()
        handler.removeCallbacksAndMessages(null)
        ((mActivity as SplashActivity)).skipSplash()
    }

    /**
     * 加载广告
     */
    fun loadAD(content: AdStartupBanner?) {
        // A null content passes null to load, and the listener is given this fragment.
        Glide.with(this)
                .a()
                .load(content?.image)
                .b(AdImageListener(this))
                .e()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter(this)
    }
}
