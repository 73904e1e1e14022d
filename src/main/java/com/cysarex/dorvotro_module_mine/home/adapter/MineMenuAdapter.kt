package com.cysarex.dorvotro_module_mine.home.adapter

import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.MemberMenuHomeMenu

/**
 * The mine home's top menu row: one cell (icon over name) per entry.
 */
class MineMenuAdapter(list: List<MemberMenuHomeMenu>) :
    BaseQuickAdapter<MemberMenuHomeMenu, BaseViewHolder>(R.layout.mine_item_home_menu, list) {

    override fun convert(helper: BaseViewHolder, item: MemberMenuHomeMenu?) {
        helper.setText(R.id.tv_menu_name, item?.menuName)
        // loadImage is an ImageLoader extension, reachable only inside with(ImageLoader); a null
        // item passes a null url.
        with(ImageLoader) {
            helper.loadImage(R.id.iv_menu_logo, mContext, url = item?.logo)
        }
    }
}
