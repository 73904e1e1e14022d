package com.cysarex.dorvotro_module_login.info

/**
 * The Douyin authorisation result; result is the auth code the server trades for the user.
 */
class DouyinDataInfo(var result: String)
