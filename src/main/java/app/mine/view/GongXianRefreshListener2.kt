/*
 * Hands each swipe-to-refresh gesture to the activity's refresh method, which then owns the
 * spinner and the loading.
 */
package app.mine.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cysarex.dorvotro_module_mine.home.view.MyGongXianActivity

class GongXianRefreshListener2(
    private val activity: MyGongXianActivity
): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.refresh()
    }
}
