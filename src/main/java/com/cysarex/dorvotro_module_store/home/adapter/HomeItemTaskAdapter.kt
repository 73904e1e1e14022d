/*
 * Binds StoreHomeContent items into store_item_task rows. Each row gets the same fixed width from
 * the screen size, a name background chosen by row position, and text and icon taken from the
 * item.
 */
package com.cysarex.dorvotro_module_store.home.adapter

import androidx.core.content.ContextCompat
import android.widget.LinearLayout
import android.widget.TextView
import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 首页任务适配器
 */
class HomeItemTaskAdapter(data: MutableList<StoreHomeContent>) : BaseQuickAdapter<StoreHomeContent, BaseViewHolder>(R.layout.store_item_task,data) {

    var itemWidth = 0
    override fun convert(helper: BaseViewHolder, item: StoreHomeContent?) {

        // For example, with a 1080 px screen at density 3, the width is (1080 - 57) / 4 - 27 = 255
        // - 27 = 228 px, using integer division.
        itemWidth=(ScreenUtils.getScreenWidth()-SizeUtils.dp2px(19f))/4-SizeUtils.dp2px(9f)
        val line1=helper.getView<LinearLayout>(R.id.line1)
        val tvName=helper.getView<TextView>(R.id.tv_name)
        line1?.layoutParams?.width=itemWidth
        // Positions 0, 1 and 2 each get their own background, and every later position shares
        // task4.
        when(helper.layoutPosition){
            0->{tvName.background=ContextCompat.getDrawable(mContext, R.mipmap.store_ic_home_task1)}
            1->{tvName.background=ContextCompat.getDrawable(mContext, R.mipmap.store_ic_home_task2)}
            2->{tvName.background=ContextCompat.getDrawable(mContext, R.mipmap.store_ic_home_task3)}
            else->{tvName.background=ContextCompat.getDrawable(mContext, R.mipmap.store_ic_home_task4)}
        }
        // A null item leaves the name text null.
        tvName.text=item?.text1

        with(ImageLoader) { helper.loadImage(R.id.iv_icon,mContext,url= item?.icon) }
    }

}
