/*
 * Forwards a click on an item in a nested IndexType2Adapter list to the outer MineIndexAdapter's
 * floorItemClickListener as a menu click, passing the clicked item's data entry.
 */
package mine.index.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.home.adapter.IndexType2Adapter
import com.cysarex.dorvotro_module_mine.home.adapter.MineIndexAdapter
import kotlin.jvm.internal.Ref

class Index2ItemClickListener(
    val adapter: MineIndexAdapter,
    val holder: Ref.ObjectRef<RecyclerView.Adapter<*>>
) : BaseQuickAdapter.OnItemClickListener {
    /**
     * The adapter parameter shadows the property, hence the this@ qualification below; the
     * parameter's value is ignored.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        // With no floor listener set, the click has no effect.
        if (this@Index2ItemClickListener.adapter.floorItemClickListener != null) {
            // The holder's element is read when the click happens and must be an IndexType2Adapter
            // by then, or the cast fails.
            var type1Adapter: IndexType2Adapter = holder.element as IndexType2Adapter
            this@Index2ItemClickListener.adapter.floorItemClickListener!!.onMenuClick(
                type1Adapter.getData().get(position))
        }
    }
}
