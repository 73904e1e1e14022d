package com.cysarex.dorvotro_module_mine.info

import com.cysarex.lib_res.data.BaseInfo

/**
 * The identity-check token (UserApi verifyTokenUrl), handed to RPVerify.start by RealNameAticty.
 */
class AliyunTokenInfo : BaseInfo() {
    /**
     * Null when the server sent no token.
     */
    var result: String? = null
}
