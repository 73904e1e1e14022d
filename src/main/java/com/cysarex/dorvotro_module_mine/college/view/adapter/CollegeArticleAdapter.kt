package com.cysarex.dorvotro_module_mine.college.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R

/**
 * The college's article rows, one title a row.
 */
class CollegeArticleAdapter(list: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.mine_item_college_article, list) {

    /**
     * The list may be null, which BaseQuickAdapter treats as empty; a null title leaves the row
     * blank.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_title, item)
    }
}
