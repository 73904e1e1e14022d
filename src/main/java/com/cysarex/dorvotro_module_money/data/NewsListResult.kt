package com.cysarex.dorvotro_module_money.data

/**
 * One page of a channel's news.
 */
class NewsListResult {
    /**
     * Nullable: a reply without a list leaves it null.
     */
    var list: List<NewsDetail>? = null
}
