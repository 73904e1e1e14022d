package com.cysarex.module_splash.data

import java.io.Serializable

/**
 * Guide pages; default = true shows the bundled local pages instead of guideBannerList.
 */
class AdGuide(var default: Boolean = false) : Serializable {
    /**
     * Null when the reply has no sign; compare it to tell whether the pages changed.
     */
    var sign: String? = null
    var guideBannerList: List<AdGuideBanner>? = null
}
