/*
 * Binds each goods entry to a grid cell. It sizes the cover image to about half the screen width
 * and fills the name, price, share reward, coupon price and free-shipping badge. It then loads the
 * cover through ImageLoader.
 */
package com.cysarex.dorvotro_module_store.home_two.adapter

import android.view.View
import android.widget.ImageView
import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.GoodsListResult
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class HomTwoStoreAdapter(data: List<GoodsListResult>) :
    BaseQuickAdapter<GoodsListResult, BaseViewHolder>(R.layout.store_item_goods_list, data) {
    var itemWidth = 0
    override fun convert(helper: BaseViewHolder, result: GoodsListResult?) {
        val iv_icon = helper.getView<View>(R.id.iv_icon) as ImageView
        // The width is half the screen minus 10dp and is recomputed on every bind. For example, a
        // 1080px screen at density 3 gives 540 - 30 = 510px.
        itemWidth = ScreenUtils.getScreenWidth()/2 - SizeUtils.dp2px(10f)
        iv_icon.layoutParams.width = itemWidth
        helper.setText(R.id.tv_content, result?.skuName)
            .setText(R.id.tv_price, "原价¥" + result?.price)
            .setText(R.id.tv_returnMoney, "分享赚" + result?.returnMoney)
            .setVisible(R.id.sup_by, result?.freeShipping == 0)
            .setText(R.id.tv_lowestCouponPrice, result?.lowestCouponPrice.toString() + "")
            .addOnClickListener(R.id.tv_returnMoney)
            .addOnClickListener(R.id.iv_shape)
        with(ImageLoader) { helper.loadImage(R.id.iv_icon, mContext, url = result?.coverImage) }
    }
}
