/*
 * Draws one level tile for each VipLvMemberGrowGrade. Two adapter fields decide which tile is
 * highlighted and how full each tile's progress bar is, measured against the next level's money.
 * Zero-money tiles are narrower and hide their text and background.
 */
package com.cysarex.dorvotro_module_mine.home.view.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.PriceUtils
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.VipLvMemberGrowGrade
import com.blankj.utilcode.util.SizeUtils
class VipLvAdapter(list: MutableList<VipLvMemberGrowGrade>?) :
    BaseQuickAdapter<VipLvMemberGrowGrade, BaseViewHolder>(
        R.layout.mine_item_vip_lv,
        list) {

    /**
     * Money of the highlighted level; a tile whose money equals this value gets the 15dp
     * background.
     */
    private var mCurLvValue: Double = 0.0
    /**
     * Value that drives every tile's progress bar and the iv_lv flag.
     */
    private var mSelectedValue: Double = 0.0

    /**
     * Sets the highlight without redrawing, so it shows only after the rows are bound again.
     */
    fun setCurLv(value: Double) {
        mCurLvValue = value
    }

    fun setCurValue(value: Double) {
        mSelectedValue = value
    }

    /**
     * Unlike setCurLv, this redraws every row so the highlight moves right away.
     */
    fun select(value: Double) {
        mCurLvValue = value
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: VipLvMemberGrowGrade?) {

        var iv_bg = helper.getView<ImageView>(R.id.iv_bg)
        var const = helper.getView<ConstraintLayout>(R.id.constra)
        val params = const.layoutParams
        params.width = SizeUtils.dp2px(if (item?.money == 0.0) 30f else 60f)

        iv_bg.setImageResource(if (item != null && (mCurLvValue == item.money)) R.drawable.mine_shape_white_vip_15dp else R.drawable.mine_shape_white_vip_10dp)

        // the last item uses its own value as the progress maximum
        val max = if (helper.layoutPosition + 1 == data.size) helper.layoutPosition else helper.layoutPosition + 1

        // Progress rule: when the selected value is above the tile's money, the bar fills to the
        // selected value plus 6; when they are equal it gets 6; when it is below it gets 0. For
        // example, selected 150, tile 100 and next level 200 give 156 of 200. The iv_lv flag is
        // true once the selected value reaches a nonzero tile.
        helper.setText(R.id.tv_lv_name, if (item?.money == 0.0) "" else item?.name)
            .setText(R.id.tv_lv_value, PriceUtils.formatPrice(item!!.money))
            .setGone(R.id.iv_lv, mSelectedValue >= item.money && item.money != 0.0)
            .setVisible(R.id.tv_lv_name, if (item == null) true else item.money != 0.0)
            .setVisible(R.id.tv_lv_value, if (item == null) true else item.money != 0.0)
            .setVisible(R.id.iv_bg, if (item == null) true else item.money != 0.0)
            .setProgress(R.id.progress_lv,
                if (mSelectedValue > item?.money!!) (mSelectedValue + 6).toInt()
                else (if (mSelectedValue == item?.money) 6 else 0),
                data[max].money.toInt())
    }


}
