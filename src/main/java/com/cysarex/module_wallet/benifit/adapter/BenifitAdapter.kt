/*
 * Binds each DetailAll row of the wallet benefit list. convert first sets the row's icon and
 * divider through showIcon, then writes the name and two amounts formatted by PriceUtils. A null
 * item or null amount shows as 0.00. walletType picks the icon: 1 uses one drawable, and any other
 * value uses the other.
 */
package com.cysarex.module_wallet.benifit.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.image.PriceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.data.DetailAll

class BenifitAdapter(data: List<DetailAll>,
                     var walletType: Int) :
    BaseQuickAdapter<DetailAll, BaseViewHolder>(
        R.layout.wallet_recycler_item_benifit_bottom, data) {

    fun showIcon(helper: BaseViewHolder){
        val iconResId = if (walletType == 1) R.mipmap.wallet_ic_small_chuangbi else R.mipmap.wallet_ic_small_pingdou

        val drawable: Drawable? = ContextCompat.getDrawable(mContext, iconResId)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its intrinsic minimum size.
        drawable?.setBounds(0, 0,
            drawable.minimumWidth, drawable.minimumHeight)
        val tvAward1 = helper.getView<TextView>(R.id.tv_award_1)
        val tvAward2 = helper.getView<TextView>(R.id.tv_award_2)

        tvAward1?.setCompoundDrawables(null, null, drawable, null)
        tvAward2?.setCompoundDrawables(null, null, drawable, null)

        // 分割线：最后一个item不显示
        helper.setGone(R.id.iv_line, helper.layoutPosition != data.size - 1)
    }
    override fun convert(helper: BaseViewHolder, item: DetailAll?) {
        // The icon is reapplied on every bind because rows are recycled and walletType is mutable.
        showIcon(helper)
        helper.setText(R.id.tv_title,item?.name)
            .setText(R.id.tv_award_1,PriceUtils.formatPriceTrimmed((item?.accountEd ?: 0.00)))
            .setText(R.id.tv_award_2,PriceUtils.formatPriceTrimmed((item?.accountIng?:0.00)))
    }
}
