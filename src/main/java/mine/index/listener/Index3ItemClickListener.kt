/*
 * Forwards a click on an item in a nested IndexType3Adapter list to the outer MineIndexAdapter's
 * floorItemClickListener as a menu click, handing over the clicked item's data entry.
 */
package mine.index.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.home.adapter.IndexType3Adapter
import com.cysarex.dorvotro_module_mine.home.adapter.MineIndexAdapter
import kotlin.jvm.internal.Ref

class Index3ItemClickListener(
    val adapter: MineIndexAdapter,
    val holder: Ref.ObjectRef<RecyclerView.Adapter<*>>
) : BaseQuickAdapter.OnItemClickListener {
    /**
     * The adapter parameter shadows the property, so the body reaches the property through this@;
     * the parameter goes unused.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        // Without a floor listener the click is dropped.
        if (this@Index3ItemClickListener.adapter.floorItemClickListener != null) {
            // The cast happens on each click against whatever the holder's element is at that
            // moment, which must be an IndexType3Adapter.
            var type1Adapter: IndexType3Adapter = holder.element as IndexType3Adapter
            this@Index3ItemClickListener.adapter.floorItemClickListener!!.onMenuClick(
                type1Adapter.getData().get(position))
        }
    }
}
