/*
 * On pull-to-refresh, sets the activity's pageOne back to 1 and then calls getData, so the reload
 * starts from the first page. The reset has to come before getData, or the reload would use
 * whatever page number was current.
 */
package app.store.home_two.view.listener

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cysarex.dorvotro_module_store.home_two.view.HomeTwoActivity

/**
 *  下拉刷新监听
 */
class HomeTwoRefreshListener(val activity:HomeTwoActivity): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.pageOne = 1
        activity.getData()
    }
}
