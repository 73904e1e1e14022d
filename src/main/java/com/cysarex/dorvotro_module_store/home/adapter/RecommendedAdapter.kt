/*
 * Binds GoodsListResult items into store_item_goods_list cells. Each cell shows a square cover
 * image, the name, the prices, the share-earnings text and a shipping tag. Taps on iv_shape and
 * tv_returnMoney are registered as child clicks for the adapter's child-click listener.
 */
package com.cysarex.dorvotro_module_store.home.adapter

import android.widget.ImageView
import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.GoodsListResult
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class RecommendedAdapter(data: MutableList<GoodsListResult>) : BaseQuickAdapter<GoodsListResult,BaseViewHolder>(R.layout.store_item_goods_list,data) {


    var itemWidth=0

    override fun convert(helper: BaseViewHolder, result: GoodsListResult?) {

        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)

        // The width is half the screen less a margin. For example, 1080 / 2 - 51 = 489 px at
        // density 3, and the height equals it.
        itemWidth=ScreenUtils.getScreenWidth()/2-SizeUtils.dp2px(17f)
        ivIcon.run {
            layoutParams.width=itemWidth
            layoutParams.height= (itemWidth*1.0).toInt()
        }


        // A null result puts "null" into the price texts through the string templates and
        // toString. The sup_by view shows only when freeShipping is 0.
        helper.setText(R.id.tv_content,result?.skuName)
            .setText(R.id.tv_price,"原价¥${result?.price}")
            .setText(R.id.tv_returnMoney,"分享赚${result?.returnMoney}")
            .setVisible(R.id.sup_by,result?.freeShipping==0)//0是包邮 其他是不包邮
            .setText(R.id.tv_lowestCouponPrice,result?.lowestCouponPrice.toString())
            .addOnClickListener(R.id.iv_shape)
            .addOnClickListener(R.id.tv_returnMoney)
            .run {
                with(ImageLoader) { loadImage(R.id.iv_icon,mContext,url = result?.coverImage) }
        }

    }
}
