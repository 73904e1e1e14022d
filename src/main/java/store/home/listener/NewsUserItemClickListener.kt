/*
 * Item click handler that opens the jump target at the tapped position inside the first news_user
 * group's contents.
 */
package store.home.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_store.data.StoreHomeResult
import com.cysarex.dorvotro_module_store.home.adapter.HomeMultiItemAdapter

class NewsUserItemClickListener(val adapter: HomeMultiItemAdapter, val result: StoreHomeResult?) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // A null result, group list or contents passes null on; an empty news_user list or an
        // out-of-range position throws.
        this.adapter?.startJumPath(result?.news_user?.get(0)?.contents?.get(i))
    }
}
