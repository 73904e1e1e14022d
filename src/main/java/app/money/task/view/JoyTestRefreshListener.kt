/*
 * On pull to refresh, resets JoyTestActivity's page to 1 and reloads that task list page with the
 * dialog flag off.
 */
package app.money.task.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cysarex.dorvotro_module_money.home.view.JoyTestActivity

class JoyTestRefreshListener(
    private val activity: JoyTestActivity
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.pageOne = 1
        activity.presenter.getTaskList(activity.pageOne, false)
    }
}
