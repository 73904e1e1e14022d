package store.home.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_store.data.StoreHomeResult
import com.cysarex.dorvotro_module_store.home.adapter.HomeMultiItemAdapter

/**
 * Each item tap opens the target at the tapped position.
 */
class EntranceItemClickListener(val adapter: HomeMultiItemAdapter, val result: StoreHomeResult) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // An empty entrance list throws before any jump.
        this.adapter.startJumPath(result.entrance[0].contents?.get(i))
    }
}
