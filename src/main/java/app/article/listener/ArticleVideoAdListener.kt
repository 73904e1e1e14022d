/*
 * Reacts to the activity's video ad. When enableShowCloseIcon is set, the close icon is hidden
 * while the ad shows and shown again once the reward is verified. Clicks, completion, close and
 * errors are ignored.
 */
package app.article.listener

import android.view.View
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity
import com.elraro.lib_ttad.TTAdLoader

class ArticleVideoAdListener(private val activity: ArticleDetailActivity) :
    TTAdLoader.TTAdLoaderListener {

    override fun onAdClick(view: View?, p1: Float, p2: Float) {

    }

    override fun onAdShow() {
        if (activity.enableShowCloseIcon) {
            activity.videoCloseControl?.onHideCloseBtn()
        }
    }

    override fun onRewardVerify(loaded: Boolean) {
        // The flag is stored whether or not the close icon is enabled, so the activity always
        // holds the latest verification result.
        activity.mRewardVerify = loaded
        if (activity.enableShowCloseIcon) {
            activity.videoCloseControl?.onShowCloseBtn()
        }
    }

    override fun onVideoComplete() {
    }

    override fun onAdClose() {
    }

    override fun onError() {

    }


}
