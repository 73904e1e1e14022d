package miaosha.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener(val activity: MiaoShaActivity) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Resets loadMode to 1 before reloading, so a refresh starts again from the first page.
     */
    override fun onRefresh() {
        activity.loadMode = 1
        activity.initData()
    }

}
