package app.mine.view

import androidx.core.widget.NestedScrollView
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.home.view.VipLvActivity

/**
 * Because this is a Runnable, it can be posted to run later, and the bottom it reads is the value
 * at run time; it scrolls only vertically and keeps x at 0.
 */
class VipLvScrollRunnable(private val activity: VipLvActivity) : Runnable {
    override fun run() {
        // scroll the page down using the view's bottom edge
        activity.findViewById<NestedScrollView>(R.id.mNestedScrollV).smoothScrollTo(0, activity.findViewById<NestedScrollView>(R.id.mNestedScrollV).bottom)
    }
}
