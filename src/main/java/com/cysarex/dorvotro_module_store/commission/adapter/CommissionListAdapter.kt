package com.cysarex.dorvotro_module_store.commission.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.widget.image.ImageLoader
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.GoodsListResult

class CommissionListAdapter(data: MutableList<GoodsListResult>) :
    BaseQuickAdapter<GoodsListResult, BaseViewHolder>(R.layout.store_item_goods_list, data) {
        private var width = 0
    override fun convert(helper: BaseViewHolder, item: GoodsListResult?) {
        val view = helper.getView<ImageView>(R.id.iv_icon)
        // Half the screen width minus 10dp, e.g. 1080px at density 3 gives 540 - 30 = 510px, sized
        // for two items per row.
        width = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(10f)
        val layoutParams = view.getLayoutParams()
        layoutParams.width = width
        val holder = helper.setText(R.id.tv_content, item?.skuName)
            .setText(R.id.tv_price, "原价¥${item?.price}")
            .setText(R.id.tv_returnMoney, "分享赚${item?.returnMoney}")
            .setVisible(R.id.sup_by, item!=null&&item.freeShipping==0 )
            .setText(R.id.tv_lowestCouponPrice, "${item?.lowestCouponPrice}")
            .addOnClickListener(R.id.iv_shape)
            .addOnClickListener(R.id.tv_returnMoney)
        with(ImageLoader) { holder.loadImage(R.id.iv_icon, mContext, null, null, item?.coverImage) }
    }
}
