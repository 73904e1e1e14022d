package com.cysarex.dorvotro_module_mine.info

import com.cysarex.lib_res.data.BaseInfo

/**
 * The answer to the real-name order (UserApi authOrderUrl): the app reads only the status and message.
 */
class RealNameOrderInfo : BaseInfo()
