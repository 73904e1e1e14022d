package com.cysarex.dorvotro_module_mine.advice.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import java.io.File

/**
 * The feedback's photos (local paths). An empty entry is the add slot: it shows "+" and no delete
 * button; a photo shows its picture and the delete button (a child click on R.id.ivDelete).
 */
class AdvicePhotoAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.mine_item_advice_photo, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val photo = helper.getView<ImageView>(R.id.iv_photo)
        // The empty string marks the add slot, so no real photo path may be empty.
        val isAddSlot = item.isEmpty()
        helper.setGone(R.id.tv_add, isAddSlot)
            .setGone(R.id.ivDelete, !isAddSlot)
            .addOnClickListener(R.id.ivDelete)
        if (isAddSlot) {
            // Rows are recycled, so without this the add slot could still show an earlier photo.
            photo.setImageDrawable(null)
        } else {
            Glide.with(mContext).load(File(item)).into(photo)
        }
    }
}
