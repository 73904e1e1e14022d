/*
 * Holds a news list response: a message, a NewsListResult payload and an integer status code.
 */
package com.cysarex.dorvotro_module_money.data

class NewsListInfo(
    val msg: String,
    val result: NewsListResult,
    val status: Int
)
