package com.cysarex.dorvotro_module_money.data

/**
 * One banner picture of the money home. A click goes through LinkUrlControl: linkType 1 takes the
 * JSON route in url, linkType 0 opens the web page h5LinkUrl.
 */
class TaskParBanner {
    var image: String? = null
    var url: String? = null
    /**
     * An Int, so compare it with 0 and 1, not strings.
     */
    var linkType: Int? = null
    var h5LinkUrl: String? = null
}
