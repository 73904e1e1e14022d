/*
 * Binds each MessageListData item into a row whose layout the list screen picked, and the fixed
 * messageType decides which extra views get filled. Every row gets title, content and time first.
 * Order rows then add order fields, amounts and an expand control. Picture and image rows load
 * data.picture into R.id.iv. messageType must match the layout passed in, because each branch
 * writes view ids that only that layout is expected to hold.
 */
package com.cysarex.dorvotro_module_message.list.adapter

import android.widget.TextView
import app.widget.image.ImageLoader
import app.image.PriceUtils
import app.image.TimeUtils
import module.message.list.adapter.MessageListOpenMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_message.R
import com.cysarex.dorvotro_module_message.info.MessageListData
import com.cysarex.dorvotro_module_message.list.view.MessageListActivity
import java.util.Date

class MessageListAdapter(data: MutableList<MessageListData>, layout: Int, var messageType: Int) :
    BaseQuickAdapter<MessageListData, BaseViewHolder>(layout, data) {

    override fun convert(helper: BaseViewHolder, data: MessageListData?) {
        // Order rows get a fixed heading instead of the item title. Other types strip carriage
        // returns and newlines so each text stays on one line. createTime is in seconds and is
        // scaled to milliseconds for Date, e.g. 1_700_000_000 becomes 1_700_000_000_000.
        helper.setText(
            R.id.tv_title,
            if (messageType == MessageListActivity.TYPE_ORDER) "佣金通知" else data?.title?.replace("\r", "")?.replace("\n", "")
        ).setText(R.id.tv_content, data?.content?.replace("\r", "")?.replace("\n", ""))
            .setText(
                R.id.tv_time,
                TimeUtils.formatTimestamp(Date(data?.createTime!! * 1000))
            )
        if (messageType == MessageListActivity.TYPE_ORDER) {
            // The expanded state comes from the item's openMore flag through setGone, so it lives
            // in the data and is reapplied whenever a recycled row is bound.
            helper.setText(R.id.tv_order_no, data?.orderNo)
                .setText(R.id.tv_order_type, data?.orderTypeName)
                .setText(R.id.tv_order_price, PriceUtils.formatPriceTwoDecimals(data?.orderMoney!!))
                .setText(R.id.tv_order_yongjin, PriceUtils.formatPriceTwoDecimals(data?.commission!!))
                .setGone(R.id.consl_order, data?.openMore!!)
            // A new listener is made on every bind, so a click acts on the item and holder bound
            // now, not on an earlier one.
            helper.getView<TextView>(R.id.tv_more).setOnClickListener(MessageListOpenMoreListener(data, helper))
        } else if (messageType == MessageListActivity.TYPE_PICTURE) {
            with(ImageLoader) { helper.loadImage(R.id.iv, mContext, url = data?.picture) }
        } else if (messageType == MessageListActivity.TYPE_IMAGE) {
            with(ImageLoader) { helper.loadImage(R.id.iv, mContext, url = data?.picture) }
        }
    }
}
