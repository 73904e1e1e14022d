/*
 * Binds each Douyin account entry to a list row, filling in its nickname, fan count,
 * authorized-day count and head image. A divider is shown under every row except the last.
 */
package com.cysarex.dorvotro_module_empower.douyin.adapter

import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_empower.R
import com.cysarex.dorvotro_module_empower.data.DouyinAccountTrillMap

class DouyinPermissionManageAdapter(data:List<DouyinAccountTrillMap>) :BaseQuickAdapter<DouyinAccountTrillMap,BaseViewHolder>(R.layout.empower_recycler_item_douyin_permisson_manage,data){
    override fun convert(helper:BaseViewHolder,item: DouyinAccountTrillMap?) {
        // with(ImageLoader) brings ImageLoader's members into scope, so loadImage can end the
        // chain of setters on the holder.
        with(ImageLoader) {
            // The divider iv_line is visible when the row is not last. With 3 items, rows 0 and 1
            // keep it, and row 2 equals data.size - 1, so its line is gone.
            helper.setText(R.id.tv_name,item?.trillNickname)
                  .setText(R.id.tv_fensi_count,String.format(mContext.getString(R.string.empower_fensi_count),item?.fansNumber))
                  .setText(R.id.tv_limit_day,String.format(mContext.getString(R.string.empower_limit_permisson_day),item?.accreditNumber))
                  .setGone(R.id.iv_line,helper.layoutPosition != data.size - 1)
                  .loadImage(R.id.iv_head,mContext,url = item?.trillFace, isHead = true)
        }
    }
}
