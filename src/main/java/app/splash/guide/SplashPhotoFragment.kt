/*
 * Shows the startup ad photo. initData reads the AdStartupBanner argument and preloads its image
 * with Glide. PhotoLoadListener then either leaves for the main page or reveals the photo and
 * starts the CountdownHandler. The handler, succeedLoadAdFlag and toMain are shared with the
 * helper classes. Tapping the photo opens the ad url through ARouter, but only after a successful
 * load.
 */
package app.splash.guide

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.mvp.fragment.MvpFragment
import app.splash.contract.ISplashContract
import app.widget.util.StatusBarHeightUtils
import com.bumptech.glide.Glide
import com.cysarex.module_splash.R
import com.cysarex.module_splash.data.AdGuide
import com.cysarex.module_splash.data.AdStartupBanner
import com.cysarex.module_splash.home.presenter.SplashPresenter
import com.cysarex.module_splash.home.view.SplashActivity
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.android.synthetic.main.splash_fragment_photo.*

/**
 * 启动广告页面
 */
class SplashPhotoFragment : MvpFragment<SplashPresenter>(), ISplashContract.View, View.OnClickListener {
    internal val TAG4: String = "SplashPhototFragment"
    // Banner read from the arguments; its url is where a photo tap leads.
    var adData: AdStartupBanner? = null
    // Countdown shared with PhotoLoadListener, which starts it, and with toMain and onClick, which
    // clear it.
    val handler: Handler
    // Set only by PhotoLoadListener on success; it gates the photo tap.
    var succeedLoadAdFlag = false

    companion object {
        fun newInstance(data: AdStartupBanner): SplashPhotoFragment {
            val args = Bundle()
            val fragment = SplashPhotoFragment()
            args.putSerializable("content", data)
            fragment.arguments = args
            return fragment
        }
    }

    init {
        this.handler = CountdownHandler(this)
    }

    override fun initData() {
        val args = this.arguments
        if (args != null) {
            adData = args.getSerializable("content") as AdStartupBanner
            loadAd(adData)
        }
    }

    fun loadAd(banner: AdStartupBanner?) {
        // preload fetches the bitmap without a view target, so PhotoLoadListener puts it on
        // iv_photo itself.
        Glide.with(this)
                .asBitmap()
                .load(banner?.image)
                .listener(PhotoLoadListener(this))
                .preload()
    }

    override fun bindView() {
        val statusHeight = iv_status_height
        if (statusHeight != null) {
            val params = statusHeight.layoutParams
            // Sizes the status bar spacer to the device's status bar height.
            params?.height = StatusBarHeightUtils.getStatusBarHeight(mActivity)
        }
        mBtnSkip?.setOnClickListener(SkipClickListener(this))
        iv_photo.setOnClickListener(this)
        val flLogo = mFlLogo
        if (flLogo != null) {
            val params = flLogo.layoutParams
            val screenHeight = ScreenUtils.getScreenHeight()
            // Logo area takes 13% of the screen height, e.g. 2000 gives 260.
            params?.height = (screenHeight * 0.13f).toInt()
        }
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter(this)
    }

    override fun provideLayoutId(): Int = R.layout.splash_fragment_photo

    override fun onClick(v: View?) {
        when (v?.id) {
            // Before the photo has loaded, or when the url is empty, a tap does nothing.
            R.id.iv_photo -> if (succeedLoadAdFlag && !TextUtils.isEmpty(adData?.url)) {
                //如果有广告跳转地址,则跳转到广告网页
                handler.removeCallbacksAndMessages(null)
                ARouter.getInstance()
                        .build("/JsBridgeActivity/JsBridgeActivity")
                        .withString("url", adData?.url)
                        .navigation(mActivity, JumpNavigationCallback(this))
            }
        }
    }

    override fun onAdInfo(guide: AdGuide?, banner: AdStartupBanner?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun toMain() {
        // The activity's handler and the countdown are both cleared before switching, so no later
        // tick calls toMain again.
        removeMainHandler()
        handler.removeCallbacksAndMessages(null)
        (mActivity as SplashActivity).toMain()
    }

    fun removeMainHandler() {
        // Any exception is swallowed, including the case where mActivity is not a SplashActivity.
        try {
            (mActivity as SplashActivity).removeHandler()
        } catch (e: Exception) {
        }
    }
}
