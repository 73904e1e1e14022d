/*
 * Relays item clicks on the floor menu to the adapter's listener, tagged with TASK_FLOOR_MENU_TYPE
 * to tell them apart from spread-task clicks.
 */
package app.main.money.home.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_money.data.TaskMenuMulItem
import com.cysarex.dorvotro_module_money.home.adapter.HomeTaskFloorAdapter

class FloorMenuClickListener(val adapter: HomeTaskFloorAdapter) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The listener is looked up on each click, so one set later still receives it; if none is
        // set, nothing happens.
        adapter.getListener()?.onItemClick2(baseAdapter, view, position, TaskMenuMulItem.TASK_FLOOR_MENU_TYPE)
    }
}
