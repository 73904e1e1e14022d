/*
 * Binds each GoodsListResult to a goods card: the image width, the name, price and reward texts,
 * the free-shipping badge, click targets for share and reward, and the cover image.
 */
package com.cysarex.dorvotro_module_store.special_offer.adater

import android.widget.ImageView
import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.GoodsListResult
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
class SpecialOfferAdapter(data: List<GoodsListResult>) :
        BaseQuickAdapter<GoodsListResult, BaseViewHolder>(R.layout.store_item_goods_list, data) {
    var width = 0

    override fun convert(helper: BaseViewHolder, result: GoodsListResult?) {
        var iv_icon = helper.getView<ImageView>(R.id.iv_icon)
        // Recomputed on every bind as half of ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(10f), and set on the image before
        // it loads.
        width = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(10f)
        // For example, on a 1080 px screen at density 3, dp2px(10f) is 30, so the width is 540 −
        // 30 = 510 px.
        iv_icon.layoutParams.width = width
        // With a null result the ?. calls yield null, and the templates print it, as in "原价¥null".
        helper
                .setText(R.id.tv_content, result?.skuName)
                .setText(R.id.tv_price, "原价¥${result?.price}")
                .setText(R.id.tv_returnMoney, "分享赚${result?.returnMoney}")
                .setVisible(R.id.sup_by, if(result?.freeShipping==0) true else false)
                .setText(R.id.tv_lowestCouponPrice, "${result?.lowestCouponPrice}")
                .addOnClickListener(R.id.iv_shape)
                .addOnClickListener(R.id.tv_returnMoney)
        // with(ImageLoader) brings its loadImage extension on BaseViewHolder into scope.
        with(ImageLoader) { helper.loadImage(R.id.iv_icon, mContext, url = result?.coverImage) }
    }
}
