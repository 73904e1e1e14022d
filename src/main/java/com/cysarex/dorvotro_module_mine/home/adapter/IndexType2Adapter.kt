/*
 * Binds each MineIndexHomeMenu into a child item. Each item shows title and note text and a logo
 * loaded from a URL. When homeColour is set, the title also gets that colour.
 */
package com.cysarex.dorvotro_module_mine.home.adapter

import android.graphics.Color
import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.MineIndexHomeMenu

class IndexType2Adapter(list: MutableList<MineIndexHomeMenu>?):BaseQuickAdapter<MineIndexHomeMenu, BaseViewHolder>( R.layout.mine_item_type_2_child,list) {
    override fun convert(helper: BaseViewHolder, menu: MineIndexHomeMenu?) {
        // load is an extension declared inside ImageLoader
        with(ImageLoader) {
            // The boolean passed to setGone acts as the visible flag, so iv_logo shows only when
            // logo is non-empty. load then fetches that URL into it.
            helper.setText(R.id.tv_title,menu?.menuName).setText(R.id.tv_label,menu?.menuNote)
                    .setGone(R.id.iv_logo,android.text.TextUtils.isEmpty(menu?.logo)==false).load(R.id.iv_logo, mContext, url = menu?.logo)
            if(android.text.TextUtils.isEmpty(menu?.homeColour)==false){
                // homeColour is stored without the hash sign. For example, "FF6600" becomes
                // "#FF6600", and parseColor throws on a malformed value.
                helper.setTextColor(R.id.tv_title,Color.parseColor("#${menu?.homeColour}"))
            }
        }
    }
}
