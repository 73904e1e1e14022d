package miaosha.view

import com.cysarex.dorvotro_module_store.miaosha.view.MiaosActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class SmartLoadMoreListener(val activity: MiaosActivity) : OnLoadMoreListener {

    /**
     * Moves pageOne on by one, then loads the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.pageOne += 1
        activity.initData()
    }

}
