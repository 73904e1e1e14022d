/*
 * Binds each GoodsListResult to a store_item_goods_list cell in a two-column grid. On every bind,
 * convert sizes the cover image to half the screen width, fills the name, price, share-earnings
 * and coupon texts, and toggles the free-shipping badge. It registers child clicks for the share
 * icon and the share-earnings text, then loads the cover image through ImageLoader.
 */
package com.cysarex.dorvotro_module_store.search.results.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.widget.image.ImageLoader
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.GoodsListResult
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
class SearchResultsAdapter(data: List<GoodsListResult>) :
    BaseQuickAdapter<GoodsListResult, BaseViewHolder>(R.layout.store_item_goods_list, data) {

    /**
     * Holds only the last computed width, since convert overwrites it on each bind.
     */
    private var itemWidth: Int = 0
    /**
     * item is nullable, so every field read goes through a safe call.
     */
    override fun convert(helper: BaseViewHolder, item: GoodsListResult?) {
        val imageView = helper.getView<ImageView>(R.id.iv_icon)
        // Half of ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(10.0f), recomputed on every bind; each cell's image gets this
        // fixed width so two items sit per row.
        itemWidth = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(10.0f)
        imageView.layoutParams.width = itemWidth
        helper.setText(R.id.tv_content, item?.skuName)
            .setText(R.id.tv_price, "原价¥" + item?.price)
            .setText(R.id.tv_returnMoney, "分享赚" + item?.returnMoney)
            .setVisible(R.id.sup_by, item?.freeShipping == 0)
            .setText(R.id.tv_lowestCouponPrice, item?.lowestCouponPrice.toString())
            .addOnClickListener(R.id.iv_shape)
            .addOnClickListener(R.id.tv_returnMoney)
        // with(ImageLoader) brings ImageLoader's loadImage extension on BaseViewHolder into scope
        // for this call.
        with(ImageLoader) { helper.loadImage(R.id.iv_icon, mContext, url = item?.coverImage) }
    }


}
