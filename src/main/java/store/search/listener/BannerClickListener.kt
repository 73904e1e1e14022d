/*
 * Banner click listener whose handler ignores every click position.
 */
package store.search.listener

import com.youth.banner.listener.OnBannerListener

// 轮播图点击，无操作
internal object BannerClickListener : OnBannerListener {
    override fun OnBannerClick(position: Int) {}
}
