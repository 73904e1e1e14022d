/*
 * Binds each row of the order list, filling in the store name, order number, order time, order
 * price and received amount, and registering the copy button. Both amounts are formatted from
 * string templates into spannables whose first four characters are shown in grey, while the rest
 * keeps the view's own colour. The row's item is not read, so every row shows the same fixed
 * values, including a fixed store name.
 */
package com.cysarex.dorvotro_module_store.order.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_store.R

class MineOrderListAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.store_recycler_item_mine_order,
        data
    ) {
    override fun convert(
        helper: BaseViewHolder,
        item: String?
    ) {
        // The template gets the amount as its only argument, and the grey span covers characters 0
        // to 3 of the result, so the formatted text must be at least four characters long or
        // setSpan throws.
        val orderPrice: String = String.format(mContext.getString(R.string.store_mine_order_price), "￥100.00")
        val price = SpannableString(orderPrice)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not greyed.
        price.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.res_color_999)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val getPrice: String = String.format(mContext.getString(R.string.store_mine_order_get_money), "￥100.00")
        val priceRrice = SpannableString(getPrice)
        priceRrice.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.res_color_999)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // addOnClickListener sends btn_copy taps to the adapter's item-child click listener, not
        // to the row click listener.
        helper.setText(R.id.tv_store_name, "京东")
            .setText(R.id.tv_order_number, String.format(mContext.getString(R.string.store_mine_order_number_s), "20112321"))
            .setText(R.id.tv_order_time, String.format(mContext.getString(R.string.store_mine_order_time), "20.2020"))
            .setText(R.id.tv_order_price, price)
            .setText(R.id.tv_order_get_price, priceRrice)
            .addOnClickListener(R.id.btn_copy)
    }
}
