package com.cysarex.dorvotro_module_store.home_two.adapter

import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.StoreHomeContent

/**
 * The menu grid of the second-style goods page: one icon and its name per entry. Taps are handled
 * by HomeTwoMenuItemClickListener on the RecyclerView.
 */
class HomTwoClassAdapter(data: List<StoreHomeContent>) :
    BaseQuickAdapter<StoreHomeContent, BaseViewHolder>(R.layout.store_item_home_two_class, data) {

    override fun convert(helper: BaseViewHolder, item: StoreHomeContent?) {
        // A null item gives empty text.
        helper.setText(R.id.tv_name, item?.text1)
        // with(ImageLoader) brings its loadImage extension into scope for helper.
        with(ImageLoader) { helper.loadImage(R.id.iv_icon, mContext, url = item?.icon) }
    }
}
