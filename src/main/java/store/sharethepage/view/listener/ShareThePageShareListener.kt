package store.sharethepage.view.listener

import android.view.View
import app.widget.clipboard.ClipboardUtils
import com.cysarex.dorvotro_module_store.share_the_page.view.ShareThePageActivity

/**
 * @describe 分享
 */
internal class ShareThePageShareListener(private val activity: ShareThePageActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Platform 1 shares the share command (model); any other platform shares kouling, and does
        // nothing when that is null.
        if (activity.platformId == 1) {
            ClipboardUtils.share(activity.model, activity)
        } else {
            activity.kouling?.let { ClipboardUtils.share(it, activity) }
        }
    }
}
