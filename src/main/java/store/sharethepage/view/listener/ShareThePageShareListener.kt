package store.sharethepage.view.listener

import android.view.View
import app.widget.clipboard.ClipboardUtils
import com.cysarex.dorvotro_module_store.share_the_page.view.ShareThePageActivity

/**
 * @describe 分享
 */
internal class ShareThePageShareListener(private val activity: ShareThePageActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 1 shares shareContent; any other type shares shareText, and does nothing when that
        // is null.
        if (activity.shareType == 1) {
            ClipboardUtils.share(activity.shareContent, activity)
        } else {
            activity.shareText?.let { ClipboardUtils.share(it, activity) }
        }
    }
}
