/*
 * On click, sets the menu_ll layout of the activity to View.GONE, which also frees the space it
 * took in the layout.
 */
package app.mine.view

import android.view.View
import android.widget.LinearLayout
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.home.view.VipLvActivity

class VipLvHideMenuListener(private val activity: VipLvActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<LinearLayout>(R.id.menu_ll).visibility = View.GONE
    }
}
