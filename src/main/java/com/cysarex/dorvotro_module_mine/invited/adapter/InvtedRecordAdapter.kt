package com.cysarex.dorvotro_module_mine.invited.adapter

import android.widget.ImageView
import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.InvitedRecord

/**
 * Rows of the invite record dialog: the invited user's head, nickname and when they joined.
 */
class InvtedRecordAdapter(data: MutableList<InvitedRecord>) :
    BaseQuickAdapter<InvitedRecord, BaseViewHolder>(R.layout.mine_item_invited_record, data) {

    /**
     * This runs each time a row binds, and rows are reused, so every field is set on each call.
     */
    override fun convert(helper: BaseViewHolder, item: InvitedRecord) {
        // A missing nickname or time leaves the field empty.
        helper.setText(R.id.tv_nickname, item.nickname ?: "")
            .setText(R.id.tv_time, item.createTime ?: "")
        ImageLoader.load(helper.getView<ImageView>(R.id.iv_face), mContext, item.face, R.mipmap.res_loader_ic_loading)
    }
}
