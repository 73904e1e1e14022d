package app.money.task.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FragmentRefreshListener(
    private val fragment: MoneyTaskHomeFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Pull to refresh reloads the first page (with the banner and menus) without the loading
        // dialog, since the swipe spinner already shows progress.
        fragment.pageIndex = 1
        fragment.loadData()
    }
}
