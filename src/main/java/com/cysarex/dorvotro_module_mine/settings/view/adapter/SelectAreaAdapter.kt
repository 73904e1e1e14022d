package com.cysarex.dorvotro_module_mine.settings.view.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.AreaDataResult

/**
 * The areas of one level; the one named as the member's current area is marked.
 */
class SelectAreaAdapter(data: List<AreaDataResult>) :
    BaseQuickAdapter<AreaDataResult, BaseViewHolder>(R.layout.mine_item_select_area, data) {

    private var selectedName: String? = null

    fun setSelectedName(name: String?) {
        // Nothing redraws here; the mark shows on rows bound after this call.
        selectedName = name
    }

    override fun convert(helper: BaseViewHolder, item: AreaDataResult) {
        helper.setText(R.id.tv_name, item.name)
        // Names match exactly, so two areas with the same name are both marked.
        helper.getView<TextView>(R.id.tv_name)
            .setTextColor(if (item.name == selectedName) Color.parseColor("#FF4D4F") else Color.parseColor("#333333"))
    }
}
