package com.cysarex.dorvotro_module_money.article.view.adapter

import app.widget.image.ImageLoader.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.NewsDetail

/**
 * News rows of a channel's list and of an article's related news: title, source, time, picture.
 */
class NewsListAdapter(data: List<NewsDetail>) :
    BaseQuickAdapter<NewsDetail, BaseViewHolder>(R.layout.task_recycler_item_news_list, data) {

    override fun convert(helper: BaseViewHolder, item: NewsDetail?) {
        // A null item sets null texts and passes a null url to loadImage.
        helper.setText(R.id.tv_title, item?.title)
            .setText(R.id.tv_src, item?.src)
            .setText(R.id.tv_time, item?.time)
            .loadImage(R.id.iv, mContext, url = item?.pic)
    }
}
