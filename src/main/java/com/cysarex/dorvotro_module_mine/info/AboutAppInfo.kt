package com.cysarex.dorvotro_module_mine.info

/**
 * The answer of the about-app request: the platform's introduction and its service phone.
 */
class AboutAppInfo(var message: String, var result: AboutAppResult?, var status: Int)

/**
 * Both fields are null when the server omits them.
 */
class AboutAppResult(var content: String?, var servicePhone: String?)
