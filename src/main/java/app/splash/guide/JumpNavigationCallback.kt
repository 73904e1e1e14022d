/*
 * Handles ARouter navigation to the ad page. Only arrival does anything: it finishes the host
 * activity of the given SplashPhotoFragment. Lost, found and interrupted navigations are ignored.
 */
package app.splash.guide

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

      /**
       * ARouter 打开广告页的回调
       */
      class JumpNavigationCallback(private val fragment: SplashPhotoFragment) : NavigationCallback {
          override fun onLost(postcard: Postcard?) {
          }

          override fun onFound(postcard: Postcard?) {
          }

          override fun onInterrupt(postcard: Postcard?) {
          }

          override fun onArrival(postcard: Postcard?) {
              //启动广告页成功,关闭启动页面
              fragment.activity?.finish()
          }
      }
