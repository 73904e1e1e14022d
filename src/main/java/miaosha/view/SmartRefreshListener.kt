/*
 * Answers a SmartRefreshLayout pull by restarting the activity's paging. The load-more listener
 * advances the same pageOne counter, so the two listeners share that state.
 */
package miaosha.view

import com.cysarex.dorvotro_module_store.miaosha.view.MiaosActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SmartRefreshListener(val activity: MiaosActivity) : OnRefreshListener {

    /**
     * Pull to refresh resets pageOne to 1 and reloads.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //重新请求数据
        activity.pageOne = 1
        activity.initData()
    }

}
