/*
 * Pull-to-refresh reloads home data through the fragment's presenter, passing false to
 * loadHomeData.
 */
package app.store.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener {
  override fun onRefresh() {
    fragment.presenter.loadHomeData(false)
  }
}
