/*
 * Shows one guide page. newInstance packs a banner, its page index and the page count into
 * arguments, and bindView reads them back to load the image and choose which controls appear. The
 * first page offers skip and the last offers start; both lead to toMain, which delegates to the
 * hosting SplashActivity. The presenter's ad callbacks are left empty because the page only
 * displays data.
 */
package app.splash.guide

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.mvp.fragment.MvpFragment
import com.cysarex.module_splash.R
import com.cysarex.module_splash.data.AdGuide
import com.cysarex.module_splash.data.AdGuideBanner
import com.cysarex.module_splash.data.AdStartupBanner
import app.splash.contract.ISplashContract
import com.cysarex.module_splash.home.presenter.SplashPresenter
import app.widget.image.ImageLoader.loadImage
import app.widget.util.StatusBarHeightUtils
import com.cysarex.module_splash.home.view.SplashActivity
import kotlinx.android.synthetic.main.splash_fragment_guide_content.*

/**
 * Description: 引导页fragment
 */
class GuidePhotoContentFragment : MvpFragment<SplashPresenter>(), ISplashContract.View, View.OnClickListener {

    var position: Int = 0  //默认值只是为让编译器知道它不是null，并不能影响什么
    var maxPosition: Int = 0

    /**
     * 创建当前fragment
     */
    companion object {
        const val KEY_MAX_POSITION = "max_position"

        /**
         * 创建当前fragment
         * @param data 引导页数据
         * @param position 位置
         * @param maxPosition 最大图片数
         */
        fun newInstance(data: AdGuideBanner, position: Int, maxPosition: Int): GuidePhotoContentFragment {
            // These keys must match the ones read in bindView; the banner is passed as a
            // Serializable.
            var arg = Bundle()
            arg.putSerializable("content", data)
            arg.putInt("position", position)
            arg.putInt(KEY_MAX_POSITION, maxPosition)

            var fragment = GuidePhotoContentFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    override fun initData() {}

    override fun onAdInfo(guide: AdGuide?, start: AdStartupBanner?) {}

    override fun provideLayoutId(): Int = R.layout.splash_fragment_guide_content

    override fun createPresenter(): SplashPresenter = SplashPresenter(this)

    override fun bindView() {
        (arguments)?.let {
            val data = it.getSerializable("content") as AdGuideBanner
            // Stored as the last index, so with three images maxPosition is 2 and matches the last
            // page's position.
            maxPosition = it.getInt(KEY_MAX_POSITION) - 1
            position = it.getInt("position")

            // A remote image is used when present; otherwise the bundled resource is shown.
            if (!TextUtils.isEmpty(data.image)) {
                mIv.loadImage(activity = activity, url = data.image)
            } else {
                mIv.loadImage(activity = activity, resId = data.localRes)
            }

            showView()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        //进入主页
            R.id.mBtnSkip -> {
                toMain()
            }
            R.id.mBtnStart -> {
                toMain()
            }
        }
    }

    /**
     * 进入首页
     */
    fun toMain() {
        // The cast throws if the host is not SplashActivity. The fallback then routes to main
        // directly and finishes the host itself.
        try{
            (activity as SplashActivity).toMain()
        }catch (e: Exception){
            ARouter.getInstance().build("/MainActivity/MainActivity").navigation()
            mActivity.finish()
        }

    }

    fun showView() {
        // Page 0 gets the status-bar spacer and skip; the last index gets start. With one image
        // both are 0, so only the first branch runs and no start button appears.
        when (position) {
            0 -> {
                mLlStatus.visibility = View.VISIBLE
                mIvStatusHeight.layoutParams.height = StatusBarHeightUtils.getStatusBarHeight(activity)
                mBtnSkip.setOnClickListener(this)
            }
            maxPosition -> {
                mBtnStart.visibility = View.VISIBLE
                mBtnStart.setOnClickListener(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
