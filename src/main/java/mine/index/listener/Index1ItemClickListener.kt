/*
 * Forwards a click on an item in a nested IndexType1Adapter list to the outer MineIndexAdapter's
 * floorItemClickListener as a menu click, passing the clicked item's data entry.
 */
package mine.index.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.home.adapter.IndexType1Adapter
import com.cysarex.dorvotro_module_mine.home.adapter.MineIndexAdapter
import kotlin.jvm.internal.Ref

class Index1ItemClickListener(
    val adapter: MineIndexAdapter,
    val holder: Ref.ObjectRef<RecyclerView.Adapter<*>>
) : BaseQuickAdapter.OnItemClickListener {
    /**
     * The adapter parameter shadows the property of the same name, which is why the body qualifies
     * this@; the parameter itself is never used.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        if (this@Index1ItemClickListener.adapter.floorItemClickListener != null) {
            // The holder's element is read at click time, so it must already hold an
            // IndexType1Adapter or this cast throws.
            var type1Adapter: IndexType1Adapter = holder.element as IndexType1Adapter
            // The position indexes that adapter's data list directly.
            this@Index1ItemClickListener.adapter.floorItemClickListener!!.onMenuClick(
                type1Adapter.getData().get(position))
        }
    }
}
