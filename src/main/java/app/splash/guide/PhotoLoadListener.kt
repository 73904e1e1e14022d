/*
 * Receives the result of the ad bitmap that SplashPhotoFragment.loadAd preloads. On failure it
 * goes straight to the main page. On success it flags the load and calls the activity's
 * removeHandler. It then swaps the default background for the photo, reveals the logo and skip
 * button, and starts the countdown.
 */
package app.splash.guide

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.android.synthetic.main.splash_fragment_photo.*

/**
 * 加载广告照片结果
 */
class PhotoLoadListener(private val fragment: SplashPhotoFragment) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        //加载失败,直接进入主页面
        fragment.toMain()
        // Returning false leaves Glide's own handling of the result in place.
        return false
    }

    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        //找到了图片
        fragment.succeedLoadAdFlag = true
        fragment.removeMainHandler()
        Log.d(fragment.TAG4, "onResourceReady: ${System.currentTimeMillis()}")
        //隐藏默认启动页背景
        fragment.mIvNormalBg.visibility = View.GONE
        //显示加载的照片
        fragment.iv_photo?.setImageBitmap(resource)
        //显示logo
        if (fragment.mFlLogo?.visibility == View.INVISIBLE){
            fragment.mFlLogo?.visibility = View.VISIBLE
        }
        //显示跳过按钮
        if (fragment.mBtnSkip?.visibility == View.GONE){
            fragment.mBtnSkip?.visibility = View.VISIBLE
        }
        //启动定时器
        fragment.handler.sendEmptyMessageDelayed(5, 0)
        return false
    }


}
