package com.cysarex.dorvotro_module_login.info

/**
 * The WeChat profile the share SDK hands back after authorisation (openid, uid = unionid, name,
 * icon url).
 */
class WXDataInfo(
    var openId: String,
    var unionid: String,
    var wechatName: String,
    var wechatHead: String
)
