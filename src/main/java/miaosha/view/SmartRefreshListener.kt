package miaosha.view

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SmartRefreshListener(val activity: MiaosActivity) : OnRefreshListener {

    /**
     * Pull to refresh resets loadMode to 1 and reloads.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //重新请求数据
        activity.loadMode = 1
        activity.loadData()
    }

}
