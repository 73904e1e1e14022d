/*
 * On swipe-to-refresh, this only hides the fragment's spinner and reloads no data.
 */
package app.mine.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FragmentRefreshListener(
    private val fragment: MineIndexFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshLayout.isRefreshing = false
    }
}
