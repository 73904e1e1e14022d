package com.cysarex.dorvotro_module_message.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.widget.image.ImageLoader
import app.image.TimeUtils
import com.cysarex.dorvotro_module_message.R
import com.cysarex.dorvotro_module_message.info.MessageHomeIndex
import java.util.Date

class MessageHomeAdapter(data: List<MessageHomeIndex>) :
    BaseQuickAdapter<MessageHomeIndex, BaseViewHolder>(R.layout.message_recycler_item_message_home, data) {

    override fun convert(helper: BaseViewHolder, item: MessageHomeIndex?) {
        helper.setText(R.id.tv_title, item?.typeName)
            .setText(R.id.tv_content, item?.content)
            .setText(R.id.tv_time, TimeUtils.formatTimeAgo(Date(item?.createTime!! * 1000)))
            .setVisible(R.id.tv_message_count, (item?.isRead ?: 0) > 0)
            .setText(R.id.tv_message_count, "" + (item?.isRead ?: 1))
            .setVisible(R.id.tv_time, item?.createTime!! > 0)
            .setGone(R.id.iv_line, data.size - 1 != helper.layoutPosition)
        with(ImageLoader) { helper.loadImage(R.id.iv, mContext, url = item?.typeIcon) }
    }
}
