/*
 * Binds StoreHomeContent items into store_item_home_new_zone cells. Each cell is sized to a third
 * of the screen after fixed margins and shows the item's text and a rounded icon image.
 */
package com.cysarex.dorvotro_module_store.home.adapter

import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * 新品专区
 */
class NewZoneAdapter(list: MutableList<StoreHomeContent>?) : BaseQuickAdapter<StoreHomeContent,BaseViewHolder>(R.layout.store_item_home_new_zone,list) {

    var zoneWidth=0

    override fun convert(helper: BaseViewHolder, item: StoreHomeContent?) {

        val ivUrl = helper.getView<ImageView>(R.id.iv_url)
        val rl = helper.getView<RelativeLayout>(R.id.rl)


        // For example, on a 1080 px screen at density 3, the width is (1080 - 72 - 165) / 3 = 281
        // px.
        zoneWidth=(ScreenUtils.getScreenWidth()-SizeUtils.dp2px(24f)-SizeUtils.dp2px(55f))/3

        rl?.layoutParams?.width= zoneWidth


        // run takes the helper returned by setText as its receiver, so the image load runs on that
        // same holder.
        helper.setText(R.id.tv_pire,item?.text1).run {
            with(ImageLoader) { loadImage(R.id.iv_url,mContext,url = item?.icon,roundingRadius = 5) }
        }

    }
}
