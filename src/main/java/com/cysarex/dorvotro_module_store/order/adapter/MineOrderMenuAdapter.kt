package com.cysarex.dorvotro_module_store.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.MineOrderMenu

/**
 * One row per menu group; the row names the group's entries.
 */
class MineOrderMenuAdapter(data: List<MineOrderMenu.Data>) :
    BaseQuickAdapter<MineOrderMenu.Data, BaseViewHolder>(R.layout.store_recycler_item_mine_order_menu, data) {

    override fun convert(helper: BaseViewHolder, item: MineOrderMenu.Data?) {
        // Names are joined by two spaces, with a null name as "": A, null, C gives "A    C". A
        // null list gives empty text.
        helper.setText(R.id.tv_order_menu_items, item?.list?.joinToString("  ") { it.name ?: "" })
    }
}
