package com.cysarex.dorvotro_module_login.info

/**
 * What a third-party login sends to the server. type 0 is WeChat (wxDataInfo is read), 1 is Douyin
 * (douyinDataInfo is read); area is the located "province,city,district" text.
 */
class ThridLoginInfo(
    var type: Int,
    var wxDataInfo: WXDataInfo? = null,
    var douyinDataInfo: DouyinDataInfo? = null,
    var area: String = ""
)
