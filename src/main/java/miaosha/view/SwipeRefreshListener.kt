package miaosha.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cysarex.dorvotro_module_store.miaosha.view.MiaosActivity

class SwipeRefreshListener(val activity: MiaosActivity) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Resets pageOne to 1 before reloading, so a refresh starts again from the first page.
     */
    override fun onRefresh() {
        activity.pageOne = 1
        activity.initData()
    }

}
