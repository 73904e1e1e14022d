package com.cysarex.dorvotro_module_money.data

/**
 * One news item: its title, time and source for the list, pic for its row, content (HTML) for
 * the detail screen.
 */
class NewsDetail {
    var title: String? = null
    var time: String? = null
    var src: String? = null
    var pic: String? = null
    /**
     * Declared non-null with an empty default, unlike the other fields.
     */
    var content: String = ""
}
