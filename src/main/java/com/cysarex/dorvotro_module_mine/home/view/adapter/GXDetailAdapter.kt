/*
 * Binds one GXDetailData to each row of the mine_item_gx_detail layout, showing the nickname, a
 * signed amount, the mobile number, the creation time and the avatar.
 */
package com.cysarex.dorvotro_module_mine.home.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.widget.image.ImageLoader
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.GXDetailData
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GXDetailAdapter(data: List<GXDetailData>) :
    BaseQuickAdapter<GXDetailData, BaseViewHolder>(
        R.layout.mine_item_gx_detail,
        data) {
    override fun convert(helper: BaseViewHolder, item: GXDetailData?) {
        // createTime is read as seconds and scaled to milliseconds, so 1 becomes 1000, and a null
        // item or createTime throws at this step. The date pattern adds a fixed suffix after the
        // minutes and uses the device locale.
        helper.setText(R.id.tv_nickname, item?.nickname.toString())
            .setText(R.id.tv_value, "+" + item?.money + "分")
            .setText(R.id.tv_phone, item?.mobile)
            .setText(R.id.tv_date,
                TimeUtils.date2String(Date(item?.createTime!! * 1000),
                    SimpleDateFormat("yyyy-MM-dd HH:mm 加入", Locale.getDefault())))

        // the image loader's call is an extension on the view holder
        with(ImageLoader) {
            helper.loadImage(R.id.iv_avatar, mContext, url = item?.face, isHead = true)
        }
    }
}
