package module.message.list.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_message.R
import com.cysarex.dorvotro_module_message.info.MessageListData

class MessageListOpenMoreListener(val data: MessageListData?, val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Flip the expanded flag and show or hide the order section to match it
        data?.openMore = !(data?.openMore!!)
        // The order section is gone while openMore is true.
        holder.setGone(R.id.consl_order, data?.openMore!!)
    }

}
