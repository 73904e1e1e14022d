package app.money.task.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FragmentRefreshListener(
    private val fragment: MoneyTaskHomeFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Pull-to-refresh reloads with false, while the first load in loadData passes true.
        fragment.presenter.showLoading(false)
    }
}
