/*
 * On swipe-to-refresh, reloads the member info of the fragment with false as the argument, then
 * reloads its member menu.
 */
package app.mine.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MineRefreshListener(private val fragment: MineHomeFragment) : SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        fragment.presenter.loadMemberInfo(false)
        fragment.presenter.loadMemberMenu()
    }
}
