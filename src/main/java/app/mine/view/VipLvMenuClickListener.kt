/*
 * On click, asks VipLvActivity to show its menu through the static showMenu call.
 */
package app.mine.view

import android.view.View
import com.cysarex.dorvotro_module_mine.home.view.VipLvActivity

class VipLvMenuClickListener(private val activity: VipLvActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        VipLvActivity.showMenu(activity)
    }
}
