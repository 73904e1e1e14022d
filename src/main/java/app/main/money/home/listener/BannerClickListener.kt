/*
 * Opens a banner's link in whichever activity is on top when the banner is tapped.
 */
package app.main.money.home.listener

import android.view.View
import app.image.LinkUrlControl
import app.util.ActivityTracker
import com.cysarex.dorvotro_module_money.data.TaskParBanner
import kotlin.jvm.internal.Ref

class BannerClickListener(val item: Ref.ObjectRef<TaskParBanner>) : View.OnClickListener {
    /**
     * The element is read from the Ref at click time, so a later reassignment changes which banner
     * opens.
     */
    override fun onClick(view: View) {
        // The link type, URL and H5 URL are all handed to LinkUrlControl, which works out how to
        // open them.
        LinkUrlControl.openLink(ActivityTracker.getTopActivity(), item.element.linkType, item.element.url, item.element.h5LinkUrl)
    }
}
