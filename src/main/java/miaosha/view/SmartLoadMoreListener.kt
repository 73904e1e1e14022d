package miaosha.view

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class SmartLoadMoreListener(val activity: MiaosActivity) : OnLoadMoreListener {

    /**
     * Moves loadMode on by one, then loads the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.loadMode += 1
        activity.loadData()
    }

}
