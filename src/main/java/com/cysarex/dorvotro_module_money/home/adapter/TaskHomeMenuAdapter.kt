/*
 * Binds HomeMenu items into whichever of two item layouts was given to the constructor, and
 * switches on that layout id in convert. Both layouts show the item's name and logo. The spread
 * layout also shows the note and registers a child click on its button. The floor layout sizes its
 * container from cell dimensions computed once in the constructor. Any other layout id binds
 * nothing.
 */
package com.cysarex.dorvotro_module_money.home.adapter

import android.util.Log
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.lib_common.App
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.HomeMenu
import app.widget.image.ImageLoader.loadImage
import com.blankj.utilcode.util.ScreenUtils
class TaskHomeMenuAdapter : BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    var width = 0
    /**
     * Pixel size of dp_10, subtracted from the cell width to get the floor cell's height.
     */
    var _10length = 0

    constructor(data: List<HomeMenu>, res: Int) : super(res, data) {
        // Cell width is one third of ScreenUtils.getScreenWidth() after subtracting dp_44; for example 1080 minus 132
        // gives 316 per cell.
        width =
            (ScreenUtils.getScreenWidth() - App.getApp().resources.getDimensionPixelSize(R.dimen.dp_44)) / 3
        _10length = App.getApp().resources.getDimensionPixelSize(R.dimen.dp_10)

        Log.d(
            TAG,
            "width=$width _10length=$_10length "
        )
    }

    override fun convert(helper: BaseViewHolder, item: HomeMenu?) {
        // The branch depends on the adapter's layout resource, not on the item, so every row in
        // one adapter uses the same branch.
        when (mLayoutResId) {
            R.layout.task_recycler_item_task_home_spread_children -> {
                // A null item passes null for the text and the image URL instead of throwing.
                helper.setText(R.id.tv_content, item?.menuName)
                    .addOnClickListener(R.id.tv_spread)
                    .setText(R.id.tv_spread, item?.menuNote)
                    .loadImage(R.id.iv, mContext, url = item?.logo)
            }

            R.layout.task_recycler_item_home_task_floor_children -> {
                val ll :LinearLayout = helper.getView(R.id.ll)
                val rlp = ll.layoutParams
                rlp.width = width
                // Cells come out slightly wider than tall; for example, a width of 316 and a dp_10
                // of 30 px give a height of 286.
                rlp.height = width - _10length
                helper.setText(R.id.tv_message, item?.menuName)
                    .loadImage(R.id.iv, mContext, url = item?.logo)
            }
        }
    }
}
