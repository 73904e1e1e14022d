/*
 * Relays child-view clicks in a task floor list to the adapter's listener. Each click is tagged
 * with TASK_SPREAD_TYPE so the receiver knows where it came from.
 */
package app.main.money.home.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_money.data.TaskMenuMulItem
import com.cysarex.dorvotro_module_money.home.adapter.HomeTaskFloorAdapter

class FloorChildClickListener(val adapter: HomeTaskFloorAdapter) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The listener is fetched on each click, and the click is ignored when none is set.
        adapter.getListener()?.onItemChildClick2(baseAdapter, view, position, TaskMenuMulItem.TASK_SPREAD_TYPE)
    }
}
