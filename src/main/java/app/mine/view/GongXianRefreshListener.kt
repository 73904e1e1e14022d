/*
 * Handles swipe-to-refresh for GongXianDetailActivity by setting its page index to 1 and then
 * calling initData, so the reload sees the reset index.
 */
package app.mine.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cysarex.dorvotro_module_mine.home.view.GongXianDetailActivity

class GongXianRefreshListener(private val activity: GongXianDetailActivity) : SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        GongXianDetailActivity.setPageIndex(activity, 1)
        activity.initData()

    }
}
