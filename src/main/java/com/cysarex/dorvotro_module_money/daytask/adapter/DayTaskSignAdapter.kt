/*
 * Draws one row for each SignResultSign in the daily sign-in strip. It chooses the icon, the label
 * color and the award text from whether the day is signed and whether it is a wholesale day.
 */
package com.cysarex.dorvotro_module_money.daytask.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.SignResultSign
import app.image.PriceUtils

class DayTaskSignAdapter(data: List<SignResultSign>) :
    BaseQuickAdapter<SignResultSign, BaseViewHolder>(R.layout.task_recycler_item_day_task_sign, data) {

    override fun convert(helper: BaseViewHolder, sign: SignResultSign?) {
        // The ll_line divider shows on every row except the last one. With 7 items, positions 0 to
        // 5 show it and position 6 hides it.
        helper.setGone(R.id.ll_line, helper.layoutPosition != mData.size - 1)
            .setText(R.id.tv_sign, sign?.signName)

        if (sign?.isSign() == 1) {  //已签到
            helper.setImageResource(R.id.iv_gift, R.mipmap.task_ic_sign_succeed)
                .setTextColor(R.id.tv_sign, ContextCompat.getColor(mContext, R.color.res_color_FF7B5C))
        } else {
            // For a day not yet signed, a wholesale day gets the gift icon, an amber label and no
            // award text. Any other day gets the coin icon, a grey label and its growth value
            // formatted by PriceUtils, using 0.0 when the value is null.
            helper.setImageResource(R.id.iv_gift, if (sign?.isWholesale() == 1) {
                R.mipmap.task_ic_sign_gift_bg
            } else {
                R.mipmap.task_ic_sign_coin_bg
            }).setTextColor(R.id.tv_sign, if (sign?.isWholesale() == 1) {
                Color.parseColor("#F9AC11")
            } else {
                Color.parseColor("#999999")
            })
                .setText(
                    R.id.tv_award, if (sign?.isWholesale() == 1) {
                        ""
                    } else {
                        "${PriceUtils.formatPriceTrimmed(sign?.signGrowthValue ?: 0.0)}"
                    }
                )
        }
    }
}
