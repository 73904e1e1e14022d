package com.cysarex.dorvotro_module_money.data

/**
 * Reply of the news channel request: status 0 with the channel names in result, else msg.
 */
class NewsChannelInfo {
    var status: Int = 0
    /**
     * Named msg, unlike the message field of the other replies.
     */
    var msg: String? = null
    var result: List<String>? = null
}
