package com.cysarex.dorvotro_module_mine.info

/**
 * Reply of the contribution summary (UserApi.DevoteGradeIndexUrl), read by MyGongXianActivity.
 */
class MyGongXianInfo {
    /**
     * This is null until a reply sets it, so callers check it before reading the value.
     */
    var result: MyGongXianResult? = null
}

class MyGongXianResult {
    var contributionValue: Double = 0.0
    var devoteGradeName: String? = null
}
