/*
 * Splash screen that waits for the presenter and then either shows a guide or banner fragment or
 * moves on. initData queues a jump message at 200 ms and a timeout message at 2000 ms on
 * SplashHandler; onAdInfo and toMain both clear these before acting. toMain opens the deep link
 * taken from the launch intent's "data" query parameter if there is one, otherwise it routes to
 * the main screen with ARouter. The back key is ignored.
 */
package com.cysarex.module_splash.home.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import app.mvp.fragment.MvpFragment
import com.cysarex.module_splash.R
import com.cysarex.module_splash.data.AdGuide
import com.cysarex.module_splash.data.AdStartupBanner
import app.splash.contract.ISplashContract
import com.cysarex.module_splash.home.presenter.SplashPresenter
import app.splash.guide.ArrivalCloser
import app.splash.guide.SplashGuideFragment
import app.splash.guide.SplashHandler
import app.splash.guide.SplashPhotoFragment
import com.jaeger.library.StatusBarUtil

class SplashActivity : BaseActivity<ISplashContract.Presenter>(), ISplashContract.View {
    companion object {
        /**
         * Message codes posted to the handler in initData; the delays below are in milliseconds.
         */
        const val MSG_TIMEOUT = -1;
        const val MSG_JUMP = 1;

        const val TIMEOUT_DELAY = 2000L;//超时时长
        const val JUMP_DELAY = 200L;
    }

    private val TAG = "SplashActivity";
    val handler: Handler? = SplashHandler(this);

    override fun setToolbar() {
        // When the activity is only being brought to the front of an existing task, it finishes at
        // once; the return skips only the remaining window setup.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish();
            return;
        }
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null);

        val version: Int = Build.VERSION.SDK_INT;
        // Portrait is locked on every API level except O (26).
        if (version != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//竖屏显示
        }

        //刘海屏全屏显示FLAG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above the window is fullscreen with a translucent status bar, and
            // short-edges cutout mode lets the layout extend into the display cutout.
            val flag =
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.addFlags(flag);
            val params: WindowManager.LayoutParams = window.attributes;
            //设置页面全屏显示
            params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.attributes = params;
        }
    }

    override fun initData() {
        val uri = intent.data;
        if (uri != null) {
            // Example: a launch URI ending in ?data=abc sets schemeUrl to "abc"; without the
            // parameter getQueryParameter returns null.
            schemeUrl = uri.getQueryParameter("data");
        }
        // Both messages stay queued until removeHandler or onReleaseReasource clears them.
        handler?.sendEmptyMessageDelayed(MSG_JUMP, JUMP_DELAY);
        handler?.sendEmptyMessageDelayed(MSG_TIMEOUT, TIMEOUT_DELAY);
    }

    fun removeHandler() {
        handler?.removeCallbacksAndMessages(null);
    }

    /**
     * Pending messages are removed first so the queued jump or timeout messages cannot fire after
     * navigation has started.
     */
    fun toMain() {
        removeHandler();
        // isEmpty treats null and "" the same, so a cleared or missing link takes the ARouter
        // branch.
        if (!TextUtils.isEmpty(schemeUrl)) {
            useSchemeUrl();
        } else {
            ARouter.getInstance().build("/MainActivity/MainActivity")
                    .withTransition(R.anim.splash_alpha_in, R.anim.splash_alpha_out)
                    .navigation(this, ArrivalCloser(this));
        }
    }

    var schemeUrl: String? = ""

    /**
     * If parsing or startActivity throws, for example when no app can handle the URI, schemeUrl is
     * set to null so the call back into toMain takes the ARouter branch instead of retrying the
     * link endlessly.
     */
    fun useSchemeUrl() {
        try {
            val url = schemeUrl;
            val intent: Intent = Intent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(url));
            startActivity(intent);
            finish();
        } catch (e: Exception) {
            schemeUrl = null;
            toMain();
        }
    }

    override fun createPresenter(): ISplashContract.Presenter = SplashPresenter(this)

    override fun onReleaseReasource() {
        super.onReleaseReasource()
        handler?.removeCallbacksAndMessages(null);
    }

    /**
     * While false, onAdInfo returns without clearing the handler or showing a fragment.
     */
    var enableAnalyseData = true;

    override fun onAdInfo(guide: AdGuide?, banner: AdStartupBanner?) {
        if (!enableAnalyseData) return;
        removeHandler();
        // The guide fragment is the default; a non-null banner replaces it with the photo
        // fragment. The presenter's first-launch call passes a null banner, so the guide is shown.
        var fragment: MvpFragment<*>? = SplashGuideFragment.newInstance(guide);
        if (banner != null) fragment = SplashPhotoFragment.newInstance(banner);
        fragment?.apply {
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, this).commit();
        }
    }

    /**
     * Every error, including the presenter's skip within two minutes, leads straight to toMain.
     */
    override fun showError(error: StatusError?) {
        toMain();
    }

    override fun initView() {
        animateStart = false;
        animateFinish = false;
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
        // 启动页不响应返回键
    }

    override fun onLayout(): Int {
        return R.layout.splash_activity_splash;
    }
}
