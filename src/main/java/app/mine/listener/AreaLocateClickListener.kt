/*
 * On a tap, splits the location label on dashes and hands the three parts back as an address,
 * unless the label still shows the locating placeholder.
 */
package app.mine.listener

import android.view.View
import com.cysarex.dorvotro_module_mine.settings.view.SelectAreaActivity

class AreaLocateClickListener(private val activity: SelectAreaActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        val address = activity.tvLocation?.text?.toString()?.trim()
        if("位置定位中..." != address){
            val split = address?.split("-")
            // For example, "A-B-C" gives callbackAddress("A","B","C"); fewer than three parts
            // throws.
            activity.callbackAddress(split!!.get(0),split.get(1),split.get(2))
        }
    }
}
