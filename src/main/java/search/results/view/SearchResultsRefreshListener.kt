/*
 * Pull-to-refresh resets pageIndex to 1 before loadData, so the current keyName reloads from its
 * first page.
 */
package search.results.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SearchResultsRefreshListener(val fragment: SearchResultsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.pageIndex = 1
        fragment.loadData()
    }
}
